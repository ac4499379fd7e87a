/*
 * Builds a perform-command message that carries no payload, only the SET_TONE_CONTROL id, the
 * message type and the route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

public class SetToneControlCommand extends Command
{
    public static final String TAG = SetToneControlCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TONE_CONTROL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    @Override
    public byte[] toByteArray()
    {
        int size = 0;
        // A zero-capacity buffer yields an empty array, so prepareMessage receives a zero-length
        // payload and encodes nothing beyond what it adds itself.
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
            byteBuffer.array(), mRoute);
    }
}
