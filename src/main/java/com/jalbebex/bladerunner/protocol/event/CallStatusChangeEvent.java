/*
 * Decodes a call-state byte followed by a length-prefixed string of two-byte characters.
 * Constructing from bytes runs parse at once. Otherwise the two setters, which return this, fill
 * the fields.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Description: Call status change event carrying the call state and number.
 */
public class CallStatusChangeEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = CallStatusChangeEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CALL_STATUS_CHANGE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mState;
    private String mNumber;

    public CallStatusChangeEvent setState(Integer state) {
        mState = state;
        return this;
    }

    public Integer getState() {
        return mState;
    }

    public CallStatusChangeEvent setNumber(String number) {
        mNumber = number;
        return this;
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * create the message contains all required data
     *
     * @param message unparsed byte[] contain entire message
     */
    public CallStatusChangeEvent(byte[] message) {
        this.parse(message);
    }

    public CallStatusChangeEvent() {
    }

    @Override
    public void parse(byte[] message) {
        // Skips the eight-byte header, so the state byte sits at index 0 of the copied buffer.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // The cast sign-extends: 0x02 gives 2, but 0x80 gives -128.
        mState = (int) byteBuffer.get();

        // This unsigned big-endian value counts characters, not bytes.
        int mNumberLength = ((byteBuffer.get() & 0xff) << 8) |
                (byteBuffer.get() & 0xff);

        StringBuffer mNumberStringBuffer = new StringBuffer();
        // getChar takes two bytes per character in big-endian order. A count of 4 therefore
        // consumes eight bytes, and 0x00 0x35 appends '5'. A count of zero leaves mNumber as the
        // empty string.
        for (int i = 0; i < mNumberLength; i++) {
            mNumberStringBuffer.append(byteBuffer.getChar());
        }

        mNumber = mNumberStringBuffer.toString();
    }
}
