/*
 * Holds one flag that enables or disables conversation-dynamics reporting. It is decoded from the
 * message byte after an 8-byte prefix, or set through the chained setter.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConversationDynamicsReportingEnableEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConversationDynamicsReportingEnableEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONVERSATION_DYNAMICS_REPORTING_ENABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Boolean mEnable;
    
    public ConversationDynamicsReportingEnableEvent setEnable(Boolean enable)
    {
        mEnable = enable;
        return this;
    }
    public Boolean getEnable()
    {
        return mEnable;
    }
    
    /**
     * The id comes from the EventEnum constant, so it is the same for every instance regardless of
     * content.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConversationDynamicsReportingEnableEvent(byte[] message) {
        parse(message);
    }
    
    public ConversationDynamicsReportingEnableEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // Bytes 0 to 7 are skipped, and byte 8 is converted by MessageUtility.byteToBoolean. A
        // message without that byte throws from copyOfRange or from get.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        mEnable = MessageUtility.byteToBoolean(bb.get());
    }
}
