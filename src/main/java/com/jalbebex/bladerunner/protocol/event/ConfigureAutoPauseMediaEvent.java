/*
 * Holds one Boolean, decoded from the first byte after an eight-byte header through
 * MessageUtility.byteToBoolean. parse runs from the byte[] constructor. The empty constructor
 * defers the value to setAutoPauseMedia, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Auto_Pause_Media Event
**/
public class ConfigureAutoPauseMediaEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoPauseMediaEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_PAUSE_MEDIA;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Null until either parse or the setter assigns it; unboxing it before then throws
     * NullPointerException.
     */
    private Boolean mAutoPauseMedia;

    public ConfigureAutoPauseMediaEvent setAutoPauseMedia(Boolean autoPauseMedia) {
        mAutoPauseMedia = autoPauseMedia;
        return this;
    }
    /**
     * Get auto_pause_media.
     * @return bool
     */
    public Boolean getAutoPauseMedia() {
        return mAutoPauseMedia;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureAutoPauseMediaEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureAutoPauseMediaEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // Consumes a single byte, so any extra payload bytes are ignored; a message no longer than
        // eight bytes makes get throw BufferUnderflowException.
        mAutoPauseMedia = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
