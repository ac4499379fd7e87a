/*
 * Carries one ring-type value decoded from an event message. The byte-array constructor fills it
 * through parse, while the empty constructor and chained setter build an instance without a
 * message.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConfigureSecondInboundCallRingTypeEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureSecondInboundCallRingTypeEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mRingType;
    
    public ConfigureSecondInboundCallRingTypeEvent setRingType(Integer ringType)
    {
        mRingType = ringType;
        return this;
    }
    public Integer getRingType()
    {
        return mRingType;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConfigureSecondInboundCallRingTypeEvent(byte[] message) {
        parse(message);
    }
    
    public ConfigureSecondInboundCallRingTypeEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // The payload starts after an 8-byte prefix. A message shorter than 8 bytes makes
        // copyOfRange throw IllegalArgumentException, and one of exactly 8 bytes makes get throw
        // BufferUnderflowException.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // The byte is sign-extended: 0x02 yields 2 and 0x80 yields -128.
        mRingType = (int) bb.get();
    }
}
