/*
 * Represents an event whose only payload is an enable flag. An instance is either decoded from raw
 * bytes through parse or assembled with the empty constructor and setEnable.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConfigureVRCallRejectAndAnswerEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureVRCallRejectAndAnswerEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_VR_CALL_REJECT_AND_ANSWER;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Stays null until parse or setEnable runs, so callers that unbox getEnable on a hand-built
     * instance must set it first.
     */
    private Boolean mEnable;
    
    public ConfigureVRCallRejectAndAnswerEvent setEnable(Boolean enable)
    {
        mEnable = enable;
        return this;
    }
    public Boolean getEnable()
    {
        return mEnable;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConfigureVRCallRejectAndAnswerEvent(byte[] message) {
        parse(message);
    }
    
    public ConfigureVRCallRejectAndAnswerEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // Only message byte 8 is read; any bytes after it are copied but ignored.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        mEnable = MessageUtility.byteToBoolean(bb.get());
    }
}
