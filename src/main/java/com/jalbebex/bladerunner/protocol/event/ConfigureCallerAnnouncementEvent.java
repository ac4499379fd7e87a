/*
 * Stores one signed byte from after an eight-byte header as a boxed integer. The byte[]
 * constructor decodes on creation. The empty constructor leaves the value null until setValue,
 * which returns this, supplies it.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Caller_Announcement Event
**/
public class ConfigureCallerAnnouncementEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureCallerAnnouncementEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_CALLER_ANNOUNCEMENT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Holds the widened byte, so its range after parse is -128..127.
     */
    private Integer mValue;

    public ConfigureCallerAnnouncementEvent setValue(Integer value) {
        mValue = value;
        return this;
    }
    /**
     * Get value.
     */
    public Integer getValue() {
        return mValue;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureCallerAnnouncementEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureCallerAnnouncementEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // The byte is sign-extended: 0x01 gives 1 and 0xFF gives -1. An empty payload throws
        // BufferUnderflowException.
        mValue = (int) byteBuffer.get();
    }
}
