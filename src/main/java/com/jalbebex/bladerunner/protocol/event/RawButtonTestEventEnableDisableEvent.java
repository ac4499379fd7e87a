package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event turns on/off raw button events
 *  
 *
 */
public class RawButtonTestEventEnableDisableEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = RawButtonTestEventEnableDisableEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a RawButtonTestEventEnableDisableEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.RAW_BUTTONTEST_EVENT_ENABLE_DISABLE;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** Boolean to control the enable/disable state of raw button events. */
	private Boolean mRawButtonEventEnable;
	
	
	/**
	 * This method is used to set the rawButtonEventEnable on the message
	 * @param rawButtonEventEnable - Boolean to control the enable/disable state of raw button events. true or false.
	 */
	public RawButtonTestEventEnableDisableEvent setRawButtonEventEnable(Boolean rawButtonEventEnable) {
		// Null is accepted, so the enable state can be left unset.
		mRawButtonEventEnable = rawButtonEventEnable;
		return this;
	}

	/**
	 * This method returns the rawButtonEventEnable on the message
	 * @return Boolean
	 */
	public Boolean getRawButtonEventEnable() {
		// This may return null if the event was built empty and never set.
		return mRawButtonEventEnable;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the RawButtonTestEventEnableDisableEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new RawButtonTestEventEnableDisableEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the RawButtonTestEventEnableDisableEvent object
	 * 
	 */ 
	public RawButtonTestEventEnableDisableEvent(byte[] message) {
		// Parsing happens during construction; an exception from parse() propagates to the caller.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public RawButtonTestEventEnableDisableEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create RawButtonTestEventEnableDisableEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The single payload byte sits right after the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws before any field is set.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// Only one byte is consumed. How it maps to true or false is decided by
		// MessageUtility.byteToBoolean. A message with no payload byte throws
		// BufferUnderflowException.
		mRawButtonEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
	
}
