/*
 * Builds an outgoing perform-command message for the raw data command id, with no parameters.
 * toByteArray wraps a zero-length buffer, so the payload given to MessageUtility.prepareMessage is
 * an empty array. Only the id, the type and the inherited route shape the result.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RawDataCommandCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = RawDataCommandCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.RAW_DATA_COMMAND;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // allocate(0) gives an empty backing array rather than null, so prepareMessage always
        // receives an array.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);

        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
