/*
 * Carries a conversation-dynamics reporting period as a Long, decoded from four payload bytes or
 * set through the chained setter. The empty constructor leaves it null until set.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConversationDynamicsReportingTimePeriodEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConversationDynamicsReportingTimePeriodEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Long mTimePeriod;
    
    public ConversationDynamicsReportingTimePeriodEvent setTimePeriod(Long timePeriod)
    {
        mTimePeriod = timePeriod;
        return this;
    }
    public Long getTimePeriod()
    {
        return mTimePeriod;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConversationDynamicsReportingTimePeriodEvent(byte[] message) {
        parse(message);
    }
    
    public ConversationDynamicsReportingTimePeriodEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // The period spans message bytes 8 to 11, so the message needs at least 12 bytes.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // The bytes are masked and shifted into big-endian order, first byte highest: 0x00 0x00
        // 0x0E 0x10 gives 3584 + 16 = 3600. The bytes are combined in int arithmetic, and the
        // result is then widened to long.
        mTimePeriod = (long) ((((bb.get() & 0xFF) << 24) | ((bb.get() & 0xFF) << 16) | ((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF)));
    }
}
