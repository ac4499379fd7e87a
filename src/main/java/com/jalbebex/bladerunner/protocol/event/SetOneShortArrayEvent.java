package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one array of short value(2 bytes).
 */
public class SetOneShortArrayEvent extends Event {
	public static final String TAG = SetOneShortArrayEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_SHORT_ARRAY;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 2 byte Data length N + N entries of 2 byte unsigned Short
	 */
	private int[] mValue;
	
	/**
	 *  Value
	 *  Type: 2 byte Data length N + N entries of 2 byte unsigned Short
	 */
	public SetOneShortArrayEvent setValue(int[] value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 2 byte Data length N + N entries of 2 byte unsigned Short
	 */
	public int[] getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a truncated array throws out of the constructor.
	 */
	public SetOneShortArrayEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneShortArrayEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The element count is an unsigned big-endian 16 bit value, so the payload must hold 2 +
		// 2*N bytes; for N = 3 that is 8 bytes.
		int mValueLength = (byteBuffer.get() & 0xff) << 8 | byteBuffer.get() & 0xff;
		// A count of zero yields an empty array rather than null.
		mValue = new int[mValueLength];
		for(int i = 0; i < mValueLength; i++) {
			// Each entry is masked to unsigned, so 0xFF 0xFF gives 65535 rather than -1, which is
			// why an int array is used.
			mValue[i] = (byteBuffer.get() & 0xff) << 8 | byteBuffer.get() & 0xff;
		}

	}
}
