/*
 * Builds a perform-command message whose one-byte payload is the DSP load flag. setLoad stores the
 * flag, and MessageUtility.booleanToByte encodes it before MessageUtility.prepareMessage builds
 * the result.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class BluetoothDSPLoadCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = BluetoothDSPLoadCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.BLUETOOTH_DSP_LOAD;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * toByteArray reads this without a null check, so setLoad should run first.
     */
    private Boolean mLoad;
    /**
     * Only an event id is declared; this class has no ASSOCIATED_SETTING_ID, unlike the AAL
     * commands.
     */
    public static final int ASSOCIATED_EVENT_ID = 0xF34;


    public BluetoothDSPLoadCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public BluetoothDSPLoadCommand setLoad(Boolean load) {
        mLoad = load;
        return this;
    }

    public Boolean getLoad() {
        return mLoad;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        int payloadLength = 0;
        // One byte for the flag; after the put the buffer is exactly full, so its backing array is
        // the whole payload.
        payloadLength += 1;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.put(MessageUtility.booleanToByte(mLoad));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
