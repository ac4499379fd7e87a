/*
 * Builds a one-byte perform-command message that sets the auto-lock call button flag. The caller
 * sets a Boolean through a chained setter. toByteArray converts it with
 * MessageUtility.booleanToByte and passes that single byte, the CONFIGURE_AUTO_LOCK_CALL_BUTTON
 * ID, the perform-command type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureAutoLockCallButtonCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoLockCallButtonCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_AUTO_LOCK_CALL_BUTTON;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0x0212;
    public static final int ASSOCIATED_EVENT_ID = 0x0210;

    public ConfigureAutoLockCallButtonCommand()
    {
    }

    /**
     * The flag stays null until the setter runs, and toByteArray reads it, so set it before
     * serializing.
     */
    private Boolean mAutoLockCallButton;

    //setAutoLockCallButton(Boolean)
    public ConfigureAutoLockCallButtonCommand setAutoLockCallButton(Boolean value) 
    {
        this.mAutoLockCallButton = value;
        return this;
    }

    //getAutoLockCallButton()
    public Boolean getAutoLockCallButton() 
    {
        return this.mAutoLockCallButton;
    }
    
    /**
     * Returns null because this command keeps no set of identifier field names.
     */
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // The buffer holds one byte to match the single put. array() hands back the full backing
        // array, so a larger size would send trailing zero bytes.
        int MESSAGE_SIZE = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        byteBuffer.put(MessageUtility.booleanToByte(mAutoLockCallButton)); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
