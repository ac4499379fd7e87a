package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event sets the headsets outbound interface type. This allows one to force the headset to send call audio
 * to the interface desired e.g. A2DP vs HFP. A later change in calls will revert the headset to the defaults expected
 * when a call is answered or disconnected.
 *  
 *
 */
public class SetDefaultOutboundInterfaceEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = SetDefaultOutboundInterfaceEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a SetDefaultOutboundInterfaceEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SET_DEFAULT_OUTBOUND_INTERFACE;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** <ul><li>0 AUTOMATIC</li><li>1 AUDIO_GATEWAY</li><li>2 AUDIO_SOURCE</li><li>3 HANDS_FREE</li><li>4 HEAD_SET</li></ul> */
	private Integer mInterfaceType;
	
	
	/**
	 * This method is used to set the interfaceType on the message
	 * @param interfaceType - <ul><li>0 AUTOMATIC</li><li>1 AUDIO_GATEWAY</li><li>2 AUDIO_SOURCE</li><li>3 HANDS_FREE</li><li>4 HEAD_SET</li></ul> from 0 to 255.
	 */
	public SetDefaultOutboundInterfaceEvent setInterfaceType(Integer interfaceType) {
		// The value is stored unchecked; null is accepted.
		mInterfaceType = interfaceType;
		return this;
	}

	/**
	 * This method returns the interfaceType on the message
	 * @return Integer
	 */
	public Integer getInterfaceType() {
		// This may return null for an event that was created empty.
		return mInterfaceType;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the SetDefaultOutboundInterfaceEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new SetDefaultOutboundInterfaceEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the SetDefaultOutboundInterfaceEvent object
	 * 
	 */ 
	public SetDefaultOutboundInterfaceEvent(byte[] message) {
		// Parsing happens in the constructor; failures surface as exceptions.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public SetDefaultOutboundInterfaceEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create SetDefaultOutboundInterfaceEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The interface byte follows the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// Only one byte is consumed; any later bytes are ignored.
		mInterfaceType = (int)byteBuffer.get();
	}
	
}
