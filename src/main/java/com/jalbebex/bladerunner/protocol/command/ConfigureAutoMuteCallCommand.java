/*
 * Builds a one-byte perform-command message that sets the auto-mute call flag. The caller sets a
 * Boolean through the chained setter. toByteArray turns it into a byte with
 * MessageUtility.booleanToByte and gives that payload, the CONFIGURE_AUTO_MUTE_CALL ID, the
 * perform-command type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureAutoMuteCallCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoMuteCallCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_AUTO_MUTE_CALL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0x021a;
    public static final int ASSOCIATED_EVENT_ID = 0x0218;

    public ConfigureAutoMuteCallCommand()
    {
    }

    /**
     * The flag is null until setAutoMuteCall runs, and serialization reads it, so set it first.
     */
    private Boolean mAutoMuteCall;

    //setAutoMuteCall(Boolean)
    public ConfigureAutoMuteCallCommand setAutoMuteCall(Boolean value) 
    {
        this.mAutoMuteCall = value;
        return this;
    }

    //getAutoMuteCall()
    public Boolean getAutoMuteCall() 
    {
        return this.mAutoMuteCall;
    }
    
    /**
     * Returns null; no identifier field names are kept for this command.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // The buffer is sized to the one byte written below. Any extra capacity would reach the
        // payload as zero bytes, because array() returns the whole backing array.
        int MESSAGE_SIZE = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        byteBuffer.put(MessageUtility.booleanToByte(mAutoMuteCall)); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
