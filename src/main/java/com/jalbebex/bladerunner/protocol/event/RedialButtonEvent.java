package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event: This event is sent from the HID accessory (through the BladeRunner
 * service) up to the connected host device when it detects that a user has
 * pressed a Redial button.
 *
 */
public class RedialButtonEvent extends Event {

    /* From Java docs:  "The serial version UID allows a Serializable class to evolve while preserving compatibility.
     * A serializable class can declare its own serialVersionUID explicitly by declaring a field
     * named "serialVersionUID" that must be static, final, and of type long."
     */
    private static final long serialVersionUID = 1L;

    /**
     * Debugging TAG.
     */
    public static final String TAG = RedialButtonEvent.class.getSimpleName();

    /**
     * Bladerunner Message ID for this message.
     */
    public static final EventEnum MESSAGE_ID = EventEnum.REDIAL_BUTTON;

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
    public RedialButtonEvent setIndex(Integer index) {
        // Returns this so that calls can be chained when building the event for serialization.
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
     *             Total formatted Redial Button Event byte array (includes header information).
     */
    public RedialButtonEvent(byte [] message) {
        // The constructor parses immediately, so any exception raised by parse reaches the caller
        // of new.
        parse(message);
    }

    /**
     * Constructor - used when building command for serialization.
     */
    public RedialButtonEvent() {
    }

    /**
     * Parse a byte array response based on the message specifications.
     * 
     * @param message
     *             The entire Redial Button Event message, including header information.
     */
    public void parse(byte [] message) {

        // The payload begins after the 8-byte header; an 8-byte message gives an empty buffer and
        // the read below throws BufferUnderflowException.
        int payload_index    = 8;

        // Yank out entire payload
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(message,payload_index, message.length));
        
        // A single signed byte with no 0xFF mask, so wire values above 127 become negative, e.g.
        // 0xFE becomes -2.
        mIndex = (int)b.get();
    }
}
