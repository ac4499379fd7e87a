/*
 * Serializes a one-byte payload under the SET_TIME_WEIGHTED_AVERAGE_PERIOD id. setTwa stores the
 * value, and toByteArray wraps it with the id, type and route through
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

public class SetTimeWeightedAveragePeriodCommand extends Command
{
    public static final String TAG = SetTimeWeightedAveragePeriodCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TIME_WEIGHTED_AVERAGE_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mTwa;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public SetTimeWeightedAveragePeriodCommand setTwa(Integer twa)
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
        // The value is narrowed to 8 bits, so -1 and 255 both become 0xFF and 256 becomes 0.
        // Without a prior setTwa call, unboxing the null field throws NullPointerException.
        byteBuffer.put(mTwa.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
            byteBuffer.array(), mRoute);
    }
}
