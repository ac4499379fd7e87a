package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one integer (4 byte) value.
 */
public class SetOneIntEvent extends Event {
	public static final String TAG = SetOneIntEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_INT;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 4 byte Integer
	 */
	private Integer mValue;
	
	/**
	 *  Value
	 *  Type: 4 byte Integer
	 */
	public SetOneIntEvent setValue(Integer value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 4 byte Integer
	 */
	public Integer getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a short payload throws out of the constructor.
	 */
	public SetOneIntEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneIntEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Payload begins after the 8 byte header; shorter messages make copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// ByteBuffer defaults to big-endian, so bytes 00 00 01 02 give 258; fewer than 4 payload
		// bytes throw BufferUnderflowException.
		mValue = (int) byteBuffer.getInt();

	}
}
