package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event is used to turn the anti startle on or off on the active transport link
 *  
 *
 */
public class SetAntiStartleEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = SetAntiStartleEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a SetAntiStartleEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SET_ANTI_STARTLE;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** True to enable the anti startle code. */
	private Boolean mEnable;
	
	
	/**
	 * This method is used to set the enable on the message
	 * @param enable - True to enable the anti startle code. true or false.
	 */
	public SetAntiStartleEvent setEnable(Boolean enable) {
		// Null is accepted, so the state can be left unset.
		mEnable = enable;
		return this;
	}

	/**
	 * This method returns the enable on the message
	 * @return Boolean
	 */
	public Boolean getEnable() {
		// This may return null for an event that was created empty.
		return mEnable;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the SetAntiStartleEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new SetAntiStartleEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the SetAntiStartleEvent object
	 * 
	 */ 
	public SetAntiStartleEvent(byte[] message) {
		// Parsing happens during construction; errors propagate to the caller.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public SetAntiStartleEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create SetAntiStartleEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The enable byte follows the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// One byte is read and converted by MessageUtility.byteToBoolean. An empty payload throws
		// BufferUnderflowException.
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}
	
}
