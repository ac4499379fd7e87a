/*
 * Carries one enable flag from an event message. It is decoded by parse when the instance is built
 * from bytes, or set through the chained setter otherwise.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConfigureSpokenAnswerIgnoreCommandEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureSpokenAnswerIgnoreCommandEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Boolean mEnable;
    
    public ConfigureSpokenAnswerIgnoreCommandEvent setEnable(Boolean enable)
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
        // Returns the numeric id held by the EventEnum constant rather than anything read from the
        // message, so it is available even before parse runs.
        return MESSAGE_ID.id;
    }
    
    public ConfigureSpokenAnswerIgnoreCommandEvent(byte[] message) {
        parse(message);
    }
    
    public ConfigureSpokenAnswerIgnoreCommandEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte prefix and reads the flag from the next byte. A message of 8 bytes or
        // fewer leaves nothing to read, and the call throws.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        mEnable = MessageUtility.byteToBoolean(bb.get());
    }
}
