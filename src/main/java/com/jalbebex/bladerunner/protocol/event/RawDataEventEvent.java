package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event carries a raw data dump sent by the headset.
 *  
 *
 */
public class RawDataEventEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = RawDataEventEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a RawDataEventEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.RAW_DATA_EVENT;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/**
	 * Variable length bytes dump of the raw data event.
	 * This is to be interpreted manufacturer specific data. 
	 * and depends on the headset manufacturer for format and content.
	 */
	private byte[] mRawDataEventId;
	
	
	/**
	 * This method is used to set the rawDataEventId on the message
	 * @param rawDataEventId - Variable length bytes dump of the raw data event. from 0 to 65535.
	 */
	public RawDataEventEvent setRawDataEventId(byte[] rawDataEventId) {
		// The array is kept by reference; later edits by the caller change this event.
		mRawDataEventId = rawDataEventId;
		return this;
	}

	/**
	 * This method returns the rawDataEventId on the message
	 * @return byte[]
	 */
	public byte[] getRawDataEventId() {
		// This returns the internal array without copying it.
		return mRawDataEventId;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the RawDataEventEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new RawDataEventEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the RawDataEventEvent object
	 * 
	 */ 
	public RawDataEventEvent(byte[] message) {
		// Parsing happens during construction; failures propagate as exceptions.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public RawDataEventEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create RawDataEventEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The dump begins after the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// The dump is prefixed by its length in two unsigned big-endian bytes.
		int mRawDataEventIdLength =0;
		// Masking with 0xff stops a byte like 0x80 from turning negative; 0x80 0x00 gives 32768.
		mRawDataEventIdLength = (byteBuffer.get() & 0xff ) << 8;
		mRawDataEventIdLength = mRawDataEventIdLength | (byteBuffer.get() & 0xff );
		// A zero length yields an empty array.
		mRawDataEventId = new byte[mRawDataEventIdLength];
		// A prefix larger than the remaining data throws BufferUnderflowException partway through
		// the loop.
		for(int i=0; i < mRawDataEventIdLength; i++) {
			mRawDataEventId[i] = byteBuffer.get();
		}		
	}
	
}
