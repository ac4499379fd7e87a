package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one byte array value.
 */
public class SetOneByteArrayEvent extends Event {
	public static final String TAG = SetOneByteArrayEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_BYTE_ARRAY;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 2 byte Data length N + N byte Byte Array
	 */
	private byte[] mValue;
	
	/**
	 *  Value
	 *  Type: 2 byte Data length N + N byte Byte Array
	 */
	public SetOneByteArrayEvent setValue(byte[] value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 2 byte Data length N + N byte Byte Array
	 */
	public byte[] getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; malformed input throws out of the constructor.
	 */
	public SetOneByteArrayEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneByteArrayEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The unsigned big-endian 16 bit length, for example 0x01 0x00 gives 256, bounds the array
		// at 65535 bytes.
		int mValueLength = (byteBuffer.get() & 0xff) << 8 | byteBuffer.get() & 0xff;
		// A declared length of zero yields an empty array rather than null.
		mValue = new byte[mValueLength];
		// Fewer payload bytes than declared make get() throw BufferUnderflowException with mValue
		// already replaced by the new array.
		for(int i = 0; i < mValueLength; i++) {
			mValue[i] = byteBuffer.get();
		}

	}
}
