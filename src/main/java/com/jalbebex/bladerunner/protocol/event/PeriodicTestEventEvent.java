package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event is sent to the client periodically based upon the calling of the PeriodicTestEventRequest
 * API and can be used for executing long-term streaming test operations.
 *  
 *
 */
public class PeriodicTestEventEvent extends Event {
	
	/**
	 * Version 1 of the serialized form; changing the fields without changing this breaks reading
	 * instances serialized with the old layout.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = PeriodicTestEventEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a PeriodicTestEventEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.PERIODIC_TEST_EVENT;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** Count of milliseconds from application start. */
	private Long mTime;
	/** Payload of the periodic test event. This payload is manufacturer-specific and opaque. */
	private byte[] mByteArray;
	
	
	/**
	 * This method is used to set the time or timestamp on the message
	 * @param time - Count of milliseconds from application start. from 0 to 9223372036854775807.
	 */
	public PeriodicTestEventEvent setTime(Long time) {
		// The value is stored as given; null is accepted and nothing checks the range.
		mTime = time;
		return this;
	}

	/**
	 * This method returns the time or timestamp on the message
	 * @return Long
	 */
	public Long getTime() {
		return mTime;
	}
	/**
	 * This method is used to set the byteArray on the message
	 * @param byteArray - Payload of the periodic test event. This payload is manufacturer-specific and opaque.
	 */
	public PeriodicTestEventEvent setByteArray(byte[] byteArray) {
		// The caller's array is kept by reference, so later changes to it show up in this event.
		mByteArray = byteArray;
		return this;
	}

	/**
	 * This method returns the byteArray on the message
	 * @return byte[]
	 */
	public byte[] getByteArray() {
		// This returns the stored array itself, not a copy.
		return mByteArray;
	}
	
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the PeriodicTestEventEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new PeriodicTestEventEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the PeriodicTestEventEvent object
	 * 
	 */ 
	public PeriodicTestEventEvent(byte[] message) {
		// Any exception from parse() escapes, so no half-built event is returned to the caller.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public PeriodicTestEventEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create PeriodicTestEventEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The first eight bytes of the message are skipped; the payload fields start at offset 8.
		int index = 8; 
		// The copy gives a buffer whose position 0 is the payload start. A null message throws
		// NullPointerException, and one shorter than eight bytes throws from copyOfRange.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// ByteBuffer is big-endian by default, so the eight bytes are read most significant first.
		mTime = byteBuffer.getLong();
		int mByteArrayLength =0;
		// The payload length is a two-byte big-endian unsigned prefix. Masking with 0xff keeps
		// each byte from sign-extending, so 0x01 0x02 gives 258 and 0xFF 0xFF gives 65535.
		mByteArrayLength = (byteBuffer.get() & 0xff ) << 8;
		mByteArrayLength = mByteArrayLength | (byteBuffer.get() & 0xff );
		// A length of zero gives an empty array, not null.
		mByteArray = new byte[mByteArrayLength];
		// If fewer bytes remain than the prefix claims, get() throws BufferUnderflowException.
		// Bytes after the payload are ignored.
		for(int i=0; i < mByteArrayLength; i++) {
			mByteArray[i] = byteBuffer.get();
		}		
	}
	
}
