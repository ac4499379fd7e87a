/*
 * Maps the single byte that follows an eight-byte header to a Boolean using
 * MessageUtility.byteToBoolean. The byte[] constructor parses on creation. The no-argument
 * constructor plus the this-returning setter build the object by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Auto_Mute_Call Event
**/
public class ConfigureAutoMuteCallEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoMuteCallEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_MUTE_CALL;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Stays null until parse or setAutoMuteCall assigns it, so callers unboxing it must expect
     * null.
     */
    private Boolean mAutoMuteCall;

    public ConfigureAutoMuteCallEvent setAutoMuteCall(Boolean autoMuteCall) {
        mAutoMuteCall = autoMuteCall;
        return this;
    }
    /**
     * Get auto_mute_call.
     * @return bool
     */
    public Boolean getAutoMuteCall() {
        return mAutoMuteCall;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureAutoMuteCallEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureAutoMuteCallEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // Only the first payload byte matters; trailing bytes are never read, and a payload with
        // no bytes throws BufferUnderflowException.
        mAutoMuteCall = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
