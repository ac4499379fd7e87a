package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event indicates whether the Bladerunner hosted application can receive audio over a BT SCO or A2DP transport.
 * An application can have audio to play, but if the Peer Audio Source is the host and the ReceiveAudioStateEvent
 * has a 'true' state, then the host can only expect audio to be routed via BT HFP lines. Conversely, if there 
 * exists a Peer Audio Source that is not the host and the ReceiveAudioStateEvent holds a true state,
 * then the Receive Audio will be sent over A2DP lines.
 *  
 *
 */
public class ReceiveAudioStateEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = ReceiveAudioStateEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a ReceiveAudioStateEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.RECEIVE_AUDIO_STATE;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** State of receive audio being played by the client. */
	private Boolean mState;
	
	
	/**
	 * This method is used to set the state on the message
	 * @param state - State of receive audio being played by the client. true or false.
	 */
	public ReceiveAudioStateEvent setState(Boolean state) {
		// Null is accepted and stored as is.
		mState = state;
		return this;
	}

	/**
	 * This method returns the state on the message
	 * @return Boolean
	 */
	public Boolean getState() {
		// This may be null when the state was never set or parsed.
		return mState;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the ReceiveAudioStateEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new ReceiveAudioStateEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the ReceiveAudioStateEvent object
	 * 
	 */ 
	public ReceiveAudioStateEvent(byte[] message) {
		// The message is parsed during construction, so bad input throws here.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public ReceiveAudioStateEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create ReceiveAudioStateEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The state byte is the first byte after the eight leading message bytes.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// One byte is read and mapped by MessageUtility.byteToBoolean. An empty payload throws
		// BufferUnderflowException.
		mState = MessageUtility.byteToBoolean(byteBuffer.get());
	}
	
}
