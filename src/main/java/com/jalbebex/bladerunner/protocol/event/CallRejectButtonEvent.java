package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event: This event is sent from the HID accessory (through the BladeRunner
 * service) up to the connected host device when it detects that a user has
 * pressed a Call Reject button.
 *
 */
public class CallRejectButtonEvent extends Event {

    /* From Java docs:  "The serial version UID allows a Serializable class to evolve while preserving compatibility.
     * A serializable class can declare its own serialVersionUID explicitly by declaring a field
     * named "serialVersionUID" that must be static, final, and of type long."
     */
    private static final long serialVersionUID = 1L;

    /**
     * Debugging TAG.
     */
    public static final String TAG = CallRejectButtonEvent.class.getSimpleName();

    /**
     * Bladerunner Message ID for this message.
     */
    public static final EventEnum MESSAGE_ID = EventEnum.CALL_REJECT_BUTTON;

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
    public CallRejectButtonEvent setIndex(Integer index) {
        // Returns this so that calls can be chained when an event is built by hand for
        // serialization.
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
     *             Total formatted Call Reject Button Event byte array (includes header information).
     */
    public CallRejectButtonEvent(byte [] message) {
        // Construction parses right away, so the resulting exceptions propagate from the
        // constructor to the caller.
        parse(message);
    }

    /**
     * Constructor - used when building command for serialization.
     */
    public CallRejectButtonEvent() {
    }

    /**
     * Parse a byte array response based on the message specifications.
     * 
     * @param message
     *             The entire Call Reject Button Event message, including header information.
     */
    public void parse(byte [] message) {

        // The payload begins after the 8-byte header; a message of exactly 8 bytes yields an empty
        // payload and the read below throws BufferUnderflowException.
        int payload_index    = 8;

        // Yank out entire payload
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(message,payload_index, message.length));
        
        // The line index is a single signed byte, so wire values 0x80 to 0xFF become negative
        // numbers, e.g. 0xFF becomes -1, because there is no 0xFF mask here.
        mIndex = (int)b.get();
    }
}
