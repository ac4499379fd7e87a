/*
 * Builds a perform-command message whose payload is one byte. setTwa stores the value, and
 * toByteArray packs it and passes it with the message id, the type and the inherited route to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

public class SetTimeWeightedAverageCommand extends Command
{
    public static final String TAG = SetTimeWeightedAverageCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TIME_WEIGHTED_AVERAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mTwa;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public SetTimeWeightedAverageCommand setTwa(Integer twa)
    {
        mTwa = twa;
        return this;
    }

    public Integer getTwa()
    {
        return mTwa;
    }

    @Override
    public byte[] toByteArray()
    {
        int size = 0;
        size += 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        // byteValue keeps only the low 8 bits, so 300 is sent as 44. If setTwa was never called,
        // mTwa is null and this line throws NullPointerException.
        byteBuffer.put(mTwa.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
            byteBuffer.array(), mRoute);
    }
}
