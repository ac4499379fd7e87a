/*
 * Builds an outgoing perform-command message for the raw data event enable/disable id. It carries
 * no flag: toByteArray hands an empty array to MessageUtility.prepareMessage together with the id,
 * the message type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RawDataEventEnableDisableCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = RawDataEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.RAW_DATA_EVENT_ENABLE_DISABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // A zero-length buffer means the payload is empty even though a reply to this id holds a
        // Boolean.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);

        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
