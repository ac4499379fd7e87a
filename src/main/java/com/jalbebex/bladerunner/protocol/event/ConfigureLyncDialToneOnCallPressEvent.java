/*
 * Decodes the one byte after an eight-byte header into a Boolean, relying on
 * MessageUtility.byteToBoolean for the mapping. Giving bytes to the constructor runs parse. With
 * the empty constructor, mEnable is null until setEnable, which returns this, assigns it.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Lync_Dial_Tone_On_Call_Press Event
**/
public class ConfigureLyncDialToneOnCallPressEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureLyncDialToneOnCallPressEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Null before parse or setEnable; unboxing it in that state throws NullPointerException.
     */
    private Boolean mEnable;

    public ConfigureLyncDialToneOnCallPressEvent setEnable(Boolean enable) {
        mEnable = enable;
        return this;
    }
    /**
     * Get enable.
     * @return bool
     */
    public Boolean getEnable() {
        return mEnable;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureLyncDialToneOnCallPressEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureLyncDialToneOnCallPressEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        // Eight bytes are skipped, so the flag is the first byte the buffer yields.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // Extra bytes past the flag are ignored; a missing flag byte throws
        // BufferUnderflowException.
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
