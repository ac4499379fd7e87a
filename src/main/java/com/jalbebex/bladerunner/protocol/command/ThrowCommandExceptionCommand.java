/*
 * Builds a command message with an empty payload and no fields. toByteArray allocates a
 * zero-length buffer and hands its empty backing array, with the fixed id, type and inherited
 * mRoute, to MessageUtility.prepareMessage. No setup call is needed before sending.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ThrowCommandExceptionCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = ThrowCommandExceptionCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.THROW_COMMAND_EXCEPTION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    @Override
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        // The size stays zero because this command carries no parameters.
        int size = 0;

        ByteBuffer bb = ByteBuffer.allocate(size);


        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
