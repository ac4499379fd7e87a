package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event: This event is sent from the HID accessory (through the BladeRunner
 * service) up to the connected host device when it detects that a user has
 * pressed a Flash button.
 *
 */
public class FlashButtonEvent extends Event {

    /* From Java docs:  "The serial version UID allows a Serializable class to evolve while preserving compatibility.
     * A serializable class can declare its own serialVersionUID explicitly by declaring a field
     * named "serialVersionUID" that must be static, final, and of type long."
     */
    private static final long serialVersionUID = 1L;

    /**
     * Debugging TAG.
     */
    public static final String TAG = FlashButtonEvent.class.getSimpleName();

    /**
     * Bladerunner Message ID for this message.
     */
    public static final EventEnum MESSAGE_ID = EventEnum.FLASH_BUTTON;

    /**
     * Bladerunner Message type for this message.
     */
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

        
    /** The line number associated with the event.*/
    private Integer mIndex;
    
    
    
    /**
     * @see #mIndex
     *
     * @param index
     *            The line number associated with the event.
     * @return This instance.
     */
    public FlashButtonEvent setIndex(Integer index) {
        // Returns this so that setters can be chained when an event is built without a byte array.
        this.mIndex = index;
        return this;
    }

    /**
     * @return Integer The line number associated with the event.
     */
    public Integer getIndex() {
        return mIndex;
    }
    
        

    /**
     * @return int MESSAGE_ID for this event.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Constructor.
     * 
     * @param message
     *             Total formatted Flash Button Event byte array (includes header information).
     */
    public FlashButtonEvent(byte [] message) {
        // Parsing runs in the constructor, so malformed input throws here rather than producing an
        // event with a null index.
        parse(message);
    }

    /**
     * Constructor - used when building command for serialization.
     */
    public FlashButtonEvent() {
    }

    /**
     * Parse a byte array response based on the message specifications.
     * 
     * @param message
     *             The entire Flash Button Event message, including header information.
     */
    public void parse(byte [] message) {

        // The payload begins after the 8-byte header; a message of exactly 8 bytes leaves nothing
        // to read and the get below throws.
        int payload_index    = 8;

        // Yank out entire payload
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(message,payload_index, message.length));
        
        // The index is read as a signed byte with no mask, so values of 128 and above come back
        // negative, e.g. 0x80 becomes -128.
        mIndex = (int)b.get();
    }
}
