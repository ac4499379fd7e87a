/*
 * Builds an outgoing perform-command message for the redial id, with no parameters. toByteArray
 * passes a zero-length payload to MessageUtility.prepareMessage along with the id, the message
 * type and the inherited route. Instances with the same route therefore produce identical
 * arguments.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RedialCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = RedialCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.REDIAL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // allocate(0) yields an empty array, not null, as the payload.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);

        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
