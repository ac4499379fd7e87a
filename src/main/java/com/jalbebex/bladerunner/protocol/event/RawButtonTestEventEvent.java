package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event is sent when the headset notices a button press if the related feature is enabled for test.
 *  
 *
 */
public class RawButtonTestEventEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = RawButtonTestEventEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a RawButtonTestEventEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.RAW_BUTTON_TEST_EVENT;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** Code representing which button on the headset has been pressed. The meaning of the code is device-specific and opaque. */
	private Integer mButton;
	
	
	/**
	 * This method is used to set the button on the message
	 * @param button - Code representing which button on the headset has been pressed. The meaning of the code is device-specific and opaque.
	 */
	public RawButtonTestEventEvent setButton(Integer button) {
		// The button code is stored as given; it may be null.
		mButton = button;
		return this;
	}

	/**
	 * This method returns the button on the message
	 * @return Integer
	 */
	public Integer getButton() {
		// This returns null for an event that was created empty and never set.
		return mButton;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the RawButtonTestEventEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new RawButtonTestEventEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the RawButtonTestEventEvent object
	 * 
	 */ 
	public RawButtonTestEventEvent(byte[] message) {
		// A malformed message makes construction fail through parse().
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public RawButtonTestEventEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create RawButtonTestEventEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The button code follows the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws here.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// The code is two bytes, big-endian, read with getShort and widened to int. Fewer than two
		// payload bytes throw BufferUnderflowException.
		mButton = (int)byteBuffer.getShort();
	}
	
}
