/*
 * Builds the perform-command message that carries a single flag. The flag is held as a Boolean set
 * through the chained setter. toByteArray turns it into one byte with
 * MessageUtility.booleanToByte, then passes that one-byte payload, the command id, the message
 * type and the inherited mRoute to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetOverTheAirSubscriptionCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetOverTheAirSubscriptionCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_OVER_THE_AIR_SUBSCRIPTION;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mOtaEnabled;

    public SetOverTheAirSubscriptionCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetOverTheAirSubscriptionCommand setOtaEnabled(Boolean value) {
        mOtaEnabled = value;
        return this;
    }

    public Boolean getOtaEnabled() {
        return mOtaEnabled;
    }

    /**
     * Returns null rather than an empty set, so any caller that reads identifiers must handle null
     * for this command.
     */
    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.put(MessageUtility.booleanToByte(mOtaEnabled));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
