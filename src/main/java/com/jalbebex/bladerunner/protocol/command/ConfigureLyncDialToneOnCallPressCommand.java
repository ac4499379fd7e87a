/*
 * Builds a one-byte perform-command message that sets the dial tone on call press flag. The caller
 * sets a Boolean through the chained setter. toByteArray converts it with
 * MessageUtility.booleanToByte and gives that byte, the CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS ID,
 * the perform-command type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureLyncDialToneOnCallPressCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureLyncDialToneOnCallPressCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public ConfigureLyncDialToneOnCallPressCommand()
    {
    }

    /**
     * The flag is null until setEnable runs, and toByteArray reads it.
     */
    private Boolean mEnable;

    //setEnable(Boolean)
    public ConfigureLyncDialToneOnCallPressCommand setEnable(Boolean value) 
    {
        this.mEnable = value;
        return this;
    }

    //getEnable()
    public Boolean getEnable() 
    {
        return this.mEnable;
    }
    
    /**
     * Returns null; no identifier field names are kept here.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // The buffer is sized exactly to the single byte put below, since array() returns the full
        // backing array.
        int MESSAGE_SIZE = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        byteBuffer.put(MessageUtility.booleanToByte(mEnable)); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
