/*
 * Reports a custom button by index, read as one byte from an event message or supplied through the
 * chained setter.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CustomButtonEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = CustomButtonEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CUSTOM_BUTTON;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mIndex;
    
    public CustomButtonEvent setIndex(Integer index)
    {
        mIndex = index;
        return this;
    }
    public Integer getIndex()
    {
        return mIndex;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public CustomButtonEvent(byte[] message) {
        parse(message);
    }
    
    public CustomButtonEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // The index is message byte 8; any following bytes are ignored.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // The index is cast from a signed byte, so values above 127 on the wire arrive negative;
        // for example, 0x81 becomes -127.
        mIndex = (int) bb.get();
    }
}
