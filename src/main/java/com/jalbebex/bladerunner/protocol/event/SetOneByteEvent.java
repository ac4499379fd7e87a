/*
 * Holds one integer value sent as a single byte, set through chained setters or read by parse,
 * which the byte-array constructor calls immediately; the no-argument constructor leaves the value
 * null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one byte value.
 */
public class SetOneByteEvent extends Event {
	public static final String TAG = SetOneByteEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_BYTE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 1 byte
	 */
	private Integer mValue;
	
	/**
	 *  Value
	 *  Type: 1 byte
	 */
	public SetOneByteEvent setValue(Integer value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 1 byte
	 */
	public Integer getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	public SetOneByteEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneByteEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// A frame shorter than 9 bytes fails here or at the read below, before any value is
		// stored.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The byte is signed, so the cast sign-extends: payload byte 0x7F gives 127, but 0xFF
		// gives -1 and 0x80 gives -128.
		mValue = (int) byteBuffer.get();

	}
}
