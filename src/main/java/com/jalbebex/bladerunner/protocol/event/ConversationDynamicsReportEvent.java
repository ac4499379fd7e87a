/*
 * Decodes a conversation-dynamics report made of five two-byte counts: a time period followed by
 * far-end, near-end, crosstalk and no-talk durations. parse assembles each count by hand from two
 * bytes, which gives unsigned values, unlike the signed reads in the other events here. The empty
 * constructor plus the chained setters build a report without a message.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConversationDynamicsReportEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConversationDynamicsReportEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONVERSATION_DYNAMICS_REPORT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * After parse, each of these fields holds an unsigned 16-bit value from 0 to 65535.
     */
    private Integer mTimePeriod;
    private Integer mFarEndDuration;
    private Integer mNearEndDuration;
    private Integer mCrosstalkDuration;
    private Integer mNoTalkDuration;
    
    public ConversationDynamicsReportEvent setTimePeriod(Integer timePeriod)
    {
        mTimePeriod = timePeriod;
        return this;
    }
    public Integer getTimePeriod()
    {
        return mTimePeriod;
    }
    
    public ConversationDynamicsReportEvent setFarEndDuration(Integer farEndDuration)
    {
        mFarEndDuration = farEndDuration;
        return this;
    }
    public Integer getFarEndDuration()
    {
        return mFarEndDuration;
    }
    
    public ConversationDynamicsReportEvent setNearEndDuration(Integer nearEndDuration)
    {
        mNearEndDuration = nearEndDuration;
        return this;
    }
    public Integer getNearEndDuration()
    {
        return mNearEndDuration;
    }
    
    public ConversationDynamicsReportEvent setCrosstalkDuration(Integer crosstalkDuration)
    {
        mCrosstalkDuration = crosstalkDuration;
        return this;
    }
    public Integer getCrosstalkDuration()
    {
        return mCrosstalkDuration;
    }
    
    public ConversationDynamicsReportEvent setNoTalkDuration(Integer noTalkDuration)
    {
        mNoTalkDuration = noTalkDuration;
        return this;
    }
    public Integer getNoTalkDuration()
    {
        return mNoTalkDuration;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConversationDynamicsReportEvent(byte[] message) {
        parse(message);
    }
    
    public ConversationDynamicsReportEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // The five counts occupy message bytes 8 through 17. A shorter message throws
        // BufferUnderflowException partway through, after the earlier fields have already been
        // assigned.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // Java evaluates the left operand first, so the first byte read is the high byte, and
        // masking with 0xFF stops sign extension. Bytes 0x01 0x2C give (1 << 8) | 44 = 300, and
        // 0xFF 0xFF gives 65535 rather than -1.
        mTimePeriod = (int) (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
        // Each pair continues where the previous one stopped, so the line order must match the
        // field order of the wire layout.
        mFarEndDuration = (int) (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
        mNearEndDuration = (int) (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
        mCrosstalkDuration = (int) (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
        mNoTalkDuration = (int) (((bb.get() & 0xFF) << 8) | (bb.get() & 0xFF));
    }
}
