/*
 * Decodes an unsigned 16-bit big-endian count of seconds from the two bytes that follow an
 * eight-byte header. The byte[] constructor parses at once. The empty constructor leaves the value
 * null until setSeconds, which returns this, is called.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Mute_Reminder_Timing Event
**/
public class ConfigureMuteReminderTimingEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureMuteReminderTimingEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_MUTE_REMINDER_TIMING;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * After parse it always lies within 0..65535; the setter accepts any Integer, including null.
     */
    private Integer mSeconds;

    public ConfigureMuteReminderTimingEvent setSeconds(Integer seconds) {
        mSeconds = seconds;
        return this;
    }
    /**
     * Get seconds.
     * @return uint16
     */
    public Integer getSeconds() {
        return mSeconds;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureMuteReminderTimingEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureMuteReminderTimingEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // The two bytes are masked and combined high byte first, so 0x00 0x3C gives 60 and 0xFF
        // 0xFF gives 65535 rather than -1. Fewer than two payload bytes throw
        // BufferUnderflowException.
        mSeconds = ((byteBuffer.get() & 0xff) << 8) | 
        		    (byteBuffer.get() & 0xff);
    }
}
