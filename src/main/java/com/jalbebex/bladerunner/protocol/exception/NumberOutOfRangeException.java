/*
 * Decodes an out-of-range error reply. After the initiator id it reads the allowed minimum and
 * maximum as two 64-bit values. On an instance built with the no-argument constructor both bounds
 * stay null until the chaining setters fill them.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class NumberOutOfRangeException extends BladerunnerException {

    private static final long serialVersionUID = 1L;

    public static final String TAG = NumberOutOfRangeException.class.getSimpleName();
    public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.NUMBER_OUT_OF_RANGE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Long mMinimum;

    private Long mMaximum;

    public NumberOutOfRangeException setMinimum(Long minimum) {
        mMinimum = minimum;
        return this;
    }
    public Long getMinimum() {
        return mMinimum;
    }

    public NumberOutOfRangeException setMaximum(Long maximum) {
        mMaximum = maximum;
        return this;
    }
    public Long getMaximum() {
        return mMaximum;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Bladerunner message.
     */
    public NumberOutOfRangeException(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public NumberOutOfRangeException() {
        super(-1);
    }

    public void parse(byte[] message) {
        int start = 8;
        int initiatorId = ((message[6] & 0xFF)<<8);
        initiatorId+=(message[7] & 0xFF);
        setInitiatorId(initiatorId);
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message,start+2,message.length));
        // getLong reads eight big-endian bytes, ByteBuffer's default order, starting at offset 10.
        // The message therefore needs at least 10 + 8 + 8 = 26 bytes, or BufferUnderflowException
        // is thrown. The minimum comes first and the maximum second.
        mMinimum = byteBuffer.getLong();
        mMaximum = byteBuffer.getLong();
    }
}
