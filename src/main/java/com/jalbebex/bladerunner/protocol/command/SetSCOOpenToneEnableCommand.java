/*
 * Builds the perform-command message that carries one enable flag. The Boolean set through the
 * chained setter is stored as given, including null. toByteArray converts it with
 * MessageUtility.booleanToByte into a one-byte payload and passes that with the command id, the
 * message type and the inherited mRoute to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetSCOOpenToneEnableCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetSCOOpenToneEnableCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_SCO_OPEN_TONE_ENABLE;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 1032;
    public final static int ASSOCIATED_EVENT_ID = 1032;

    private Boolean mEnable;

    public SetSCOOpenToneEnableCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetSCOOpenToneEnableCommand setEnable(Boolean value) {
        mEnable = value;
        return this;
    }

    public Boolean getEnable() {
        return mEnable;
    }

    /**
     * Returns null, not an empty set, so code reading identifiers must handle null for this
     * command.
     */
    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.put(MessageUtility.booleanToByte(mEnable));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
