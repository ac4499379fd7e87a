/*
 * Builds the perform-command message that switches the spoken answer/ignore command on or off.
 * setEnable stores a Boolean. Then toByteArray converts it with MessageUtility.booleanToByte into
 * the single payload byte. That byte goes to MessageUtility.prepareMessage along with the message
 * id, the message type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND  Configures spoken answer ignore command
 */
public class ConfigureSpokenAnswerIgnoreCommandCommand extends Command {
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureSpokenAnswerIgnoreCommandCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 2608;
    public static final int ASSOCIATED_EVENT_ID = 2606;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    // Parameters
    private Boolean mEnable;

    public ConfigureSpokenAnswerIgnoreCommandCommand setEnable(Boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public Boolean getEnable() {
        return this.mEnable;
    }


    /**
     * No field identifies an instance, so this returns null rather than an empty set, and callers
     * that iterate the result need a null check.
     */
    public HashSet<String> getIdentifier() {
        // none
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 1;

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // The payload is exactly this one converted byte; dataSize 1 leaves no room for more.
        buffer.put(MessageUtility.booleanToByte(mEnable));
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
