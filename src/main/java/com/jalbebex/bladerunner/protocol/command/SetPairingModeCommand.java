/*
 * Builds the perform-command message that carries one on/off flag. The Boolean set through the
 * chained setter is kept as given until toByteArray runs. It is then converted by
 * MessageUtility.booleanToByte into a one-byte payload and passed with the command id, the message
 * type and the inherited mRoute to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetPairingModeCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetPairingModeCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_PAIRING_MODE;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 2598;
    public final static int ASSOCIATED_EVENT_ID = 36;

    private Boolean mEnable;

    public SetPairingModeCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetPairingModeCommand setEnable(Boolean value) {
        mEnable = value;
        return this;
    }

    public Boolean getEnable() {
        return mEnable;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // The payload is exactly this one byte. Whatever booleanToByte returns for the stored
        // Boolean is sent unchanged.
        byteBuffer.put(MessageUtility.booleanToByte(mEnable));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
