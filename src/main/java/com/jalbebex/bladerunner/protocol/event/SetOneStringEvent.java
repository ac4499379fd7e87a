package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one string value.
 */
public class SetOneStringEvent extends Event {
	public static final String TAG = SetOneStringEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_STRING;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 2 byte Data length N + N 2 byte chars
	 */
	private String mValue;
	
	/**
	 *  Value
	 *  Type: 2 byte Data length N + N 2 byte chars
	 */
	public SetOneStringEvent setValue(String value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 2 byte Data length N + N 2 byte chars
	 */
	public String getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a truncated string throws out of the constructor.
	 */
	public SetOneStringEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneStringEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// N counts 2 byte chars, not bytes, so the payload needs 2 + 2*N bytes; "ab" has N = 2 and
		// takes 6 bytes.
		int mValueLength = (byteBuffer.get() & 0xff) << 8 | byteBuffer.get() & 0xff;
		StringBuffer mValueStringBuffer = new StringBuffer();
		for(int i = 0; i < mValueLength; i++) {
			// getChar reads big-endian UTF-16 code units one at a time; a missing unit throws
			// BufferUnderflowException.
			mValueStringBuffer.append((char)byteBuffer.getChar());
		}
		// A length of zero gives an empty string, not null.
		mValue = mValueStringBuffer.toString();	

	}
}
