/*
 * Builds a one-byte perform-command message that sets the auto-transfer call flag. A caller sets
 * the Boolean through the chained setter. toByteArray converts it via
 * MessageUtility.booleanToByte, then passes that byte, the CONFIGURE_AUTO_TRANSFER_CALL ID, the
 * perform-command type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureAutoTransferCallCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoTransferCallCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_AUTO_TRANSFER_CALL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0x020e;
    public static final int ASSOCIATED_EVENT_ID = 0x020c;

    public ConfigureAutoTransferCallCommand()
    {
    }

    /**
     * The flag is null until setAutoTransferCall runs, and serialization reads it, so set it
     * first.
     */
    private Boolean mAutoTransferCall;

    //setAutoTransferCall(Boolean)
    public ConfigureAutoTransferCallCommand setAutoTransferCall(Boolean value) 
    {
        this.mAutoTransferCall = value;
        return this;
    }

    //getAutoTransferCall()
    public Boolean getAutoTransferCall() 
    {
        return this.mAutoTransferCall;
    }
    
    /**
     * Returns null; this command keeps no set of identifier field names.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // One byte matches the single put below. Because array() returns the whole backing array,
        // extra capacity would add zero bytes to the payload.
        int MESSAGE_SIZE = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        byteBuffer.put(MessageUtility.booleanToByte(mAutoTransferCall)); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
