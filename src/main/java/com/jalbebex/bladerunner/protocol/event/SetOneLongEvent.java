package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one long (8 byte) value.
 */
public class SetOneLongEvent extends Event {
	public static final String TAG = SetOneLongEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_LONG;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 8 byte long
	 */
	private Long mValue;
	
	/**
	 *  Value
	 *  Type: 8 byte long
	 */
	public SetOneLongEvent setValue(Long value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 8 byte long
	 */
	public Long getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a short payload throws out of the constructor.
	 */
	public SetOneLongEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneLongEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Payload begins after the 8 byte header; shorter messages make copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Read big-endian as ByteBuffer's default; the payload needs at least 8 bytes or getLong
		// throws BufferUnderflowException.
		mValue = (long) byteBuffer.getLong();

	}
}
