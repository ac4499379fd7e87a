package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event turns on/off the RawDataEvent
 *  
 *
 */
public class RawDataEventEnableDisableEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = RawDataEventEnableDisableEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a RawDataEventEnableDisableEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.RAW_DATA_EVENT_ENABLE_DISABLE;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** Boolean to control the enable/disable state of raw data events. */
	private Boolean mRawDataEventEnable;
	
	
	/**
	 * This method is used to set the rawDataEventEnable on the message
	 * @param rawDataEventEnable - Boolean to control the enable/disable state of raw data events. true or false.
	 */
	public RawDataEventEnableDisableEvent setRawDataEventEnable(Boolean rawDataEventEnable) {
		// Null is accepted; nothing here validates the value.
		mRawDataEventEnable = rawDataEventEnable;
		return this;
	}

	/**
	 * This method returns the rawDataEventEnable on the message
	 * @return Boolean
	 */
	public Boolean getRawDataEventEnable() {
		// This may return null if the event was never parsed or set.
		return mRawDataEventEnable;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the RawDataEventEnableDisableEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new RawDataEventEnableDisableEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the RawDataEventEnableDisableEvent object
	 * 
	 */ 
	public RawDataEventEnableDisableEvent(byte[] message) {
		// Construction parses immediately, so bad input throws from this constructor.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public RawDataEventEnableDisableEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create RawDataEventEnableDisableEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The flag byte comes right after the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// Exactly one byte is read and converted by MessageUtility.byteToBoolean. Any further
		// bytes are ignored.
		mRawDataEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
	
}
