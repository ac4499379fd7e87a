package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

/**
 * This class deals with sending start generating events.
 * 
 */
public class StartGeneratingEventsCommand extends Command {
    public static final String TAG = StartGeneratingEventsCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.START_GENERATING_EVENTS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * All three values must be non-null before serializing, or unboxing throws a
     * NullPointerException.
     */
    private Integer mCount;
    private Integer mDelay;
    private Integer mDataLength;

    /**
     * Gets the ID of how this command will be recognized on the receiving end.
     * 
     * @return the ID.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Sets the count.
     * <p>
     * Defines how many events to generate.
     * 
     * @param count
     *            the count.
     * @return this.
     */
    public StartGeneratingEventsCommand setCount(Integer count) {
        mCount = count;
        return this;
    }

    /**
     * Gets the count.
     * 
     * @return the count.
     */
    public Integer getCount() {
        return mCount;
    }

    /**
     * Sets the delay.
     * 
     * @param delay
     *            the delay.
     * @return this.
     */
    public StartGeneratingEventsCommand setDelay(Integer delay) {
        mDelay = delay;
        return this;
    }

    /**
     * Gets the delay.
     * 
     * @return the delay.
     */
    public Integer getDelay() {
        return mDelay;
    }

    /**
     * <p>
     * Defines the length of the data the event will have
     * 
     * @param dataLength
     *            the length.
     * @return this.
     */
    public StartGeneratingEventsCommand setDataLength(Integer dataLength) {
        mDataLength = dataLength;
        return this;
    }

    /**
     * Gets the length of the data the event will have.
     * 
     * @return the length of the data.
     */
    public Integer getDataLength() {
        return mDataLength;
    }

    /**
     * The payload is three big-endian 32-bit ints in fixed order: count, delay, data length. 3 * 4
     * = 12 bytes.
     */
    @Override
    public byte[] toByteArray() {
        // This size must change if a field is added. Writing past 12 bytes throws a
        // BufferOverflowException.
        int dataLength = 12;
        ByteBuffer dataByteBuffer = ByteBuffer.allocate(dataLength);

        dataByteBuffer.putInt(mCount);
        dataByteBuffer.putInt(mDelay);
        dataByteBuffer.putInt(mDataLength);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, dataByteBuffer.array(), mRoute);
    }

}
