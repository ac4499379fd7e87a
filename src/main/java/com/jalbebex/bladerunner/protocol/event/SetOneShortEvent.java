package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one short (2 bytes) value.
 */
public class SetOneShortEvent extends Event {
	public static final String TAG = SetOneShortEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_SHORT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 2 byte Short
	 */
	private Integer mValue;
	
	/**
	 *  Value
	 *  Type: 2 byte Short
	 */
	public SetOneShortEvent setValue(Integer value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 2 byte Short
	 */
	public Integer getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a short payload throws from here.
	 */
	public SetOneShortEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneShortEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Payload begins after the 8 byte header; shorter messages make copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// getShort is signed and big-endian, so 0xFF 0xFE reads as -2, not 65534; a payload under
		// 2 bytes throws BufferUnderflowException.
		mValue = (int) byteBuffer.getShort();

	}
}
