/*
 * Builds the perform-command message that carries one flag. The Boolean is set through the chained
 * setter and kept as given. toByteArray turns it into one byte with MessageUtility.booleanToByte
 * and passes that payload, the command id, the message type and the inherited mRoute to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetStopAutoConnectOnDockCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetStopAutoConnectOnDockCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_STOP_AUTO_CONNECT_ON_DOCK;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mStopAutoConnect;

    public SetStopAutoConnectOnDockCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetStopAutoConnectOnDockCommand setStopAutoConnect(Boolean value) {
        mStopAutoConnect = value;
        return this;
    }

    public Boolean getStopAutoConnect() {
        return mStopAutoConnect;
    }

    /**
     * Returns null rather than an empty set, so callers must handle null when reading identifiers
     * for this command.
     */
    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.put(MessageUtility.booleanToByte(mStopAutoConnect));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
