/*
 * Converts one payload byte, found after an eight-byte header, to a Boolean via
 * MessageUtility.byteToBoolean and holds it in a single field. Passing bytes to the constructor
 * triggers parse. Without bytes, the field stays null until the chainable setter fills it.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Auto_Lock_Call_Button Event
**/
public class ConfigureAutoLockCallButtonEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoLockCallButtonEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_LOCK_CALL_BUTTON;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Null means neither parse nor the setter has run yet.
     */
    private Boolean mAutoLockCallButton;

    public ConfigureAutoLockCallButtonEvent setAutoLockCallButton(Boolean autoLockCallButton) {
        mAutoLockCallButton = autoLockCallButton;
        return this;
    }
    /**
     * Get auto_lock_call_button.
     * @return bool
     */
    public Boolean getAutoLockCallButton() {
        return mAutoLockCallButton;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureAutoLockCallButtonEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureAutoLockCallButtonEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        // Eight header bytes are skipped, so the flag is the first byte of the copied buffer.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // Reads exactly one byte; an empty payload throws BufferUnderflowException and leaves the
        // field unchanged.
        mAutoLockCallButton = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
