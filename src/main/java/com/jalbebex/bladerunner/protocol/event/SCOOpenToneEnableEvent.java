package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event forces the headset to send a tone when an SCOOpened event is received.
 *  
 *
 */
public class SCOOpenToneEnableEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = SCOOpenToneEnableEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a SCOOpenToneEnableEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SCO_OPEN_TONE_ENABLE;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** If true then a tone will play when an SCOOpenEvent is received. */
	private Boolean mEnable;
	
	
	/**
	 * This method is used to set the enable on the message
	 * @param enable - If true then a tone will play when an SCOOpenEvent is received. true or false.
	 */
	public SCOOpenToneEnableEvent setEnable(Boolean enable) {
		// Null is accepted as the enable value.
		mEnable = enable;
		return this;
	}

	/**
	 * This method returns the enable on the message
	 * @return Boolean
	 */
	public Boolean getEnable() {
		// This returns null if the event was not parsed or set.
		return mEnable;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the SCOOpenToneEnableEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new SCOOpenToneEnableEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the SCOOpenToneEnableEvent object
	 * 
	 */ 
	public SCOOpenToneEnableEvent(byte[] message) {
		// Parsing happens in the constructor; exceptions reach the caller.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public SCOOpenToneEnableEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create SCOOpenToneEnableEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The enable byte follows the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// Only the first payload byte is used, converted by MessageUtility.byteToBoolean.
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
	
}
