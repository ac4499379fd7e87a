/*
 * Holds one connection state flag from an event message, set with the chaining setter or decoded
 * by parse from the first byte after an 8-byte offset.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class YCableConnectionEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = YCableConnectionEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.Y_CABLE_CONNECTION;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Boolean mState;

    /**
     * Returns this so that creating and setting can be chained, as in new
     * YCableConnectionEvent().setState(true).
     */
    public YCableConnectionEvent setState(Boolean state){
        this.mState = state;

        return this;
    }

    public Boolean getState() {
        return mState;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public YCableConnectionEvent(byte[] message){
        parse(message);
    }

    public YCableConnectionEvent() {

    }

    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        // Any trailing bytes are ignored, and an empty payload makes get throw
        // BufferUnderflowException before mState is touched.
        mState = MessageUtility.byteToBoolean(byteBuffer.get());

    }


}
