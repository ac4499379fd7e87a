package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  Carries a GENES GUID.
 */
public class SetGenesGUIDEvent extends Event {
	public static final String TAG = SetGenesGUIDEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_GENES_GUID;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  GUID
	 *  Type: 2 byte Data length N + N byte Byte Array
	 */
	private byte[] mGuid;
	
	/**
	 *  GUID
	 *  Type: 2 byte Data length N + N byte Byte Array
	 */
	public SetGenesGUIDEvent setGuid(byte[] guid){
		this.mGuid = guid;
		return this;
	}
    
	/**
	 *  GUID
	 *  Type: 2 byte Data length N + N byte Byte Array
	 */
	public byte[] getGuid(){
    	return mGuid;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; any parse exception escapes the constructor.
	 */
	public SetGenesGUIDEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetGenesGUIDEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The length is a big-endian unsigned 16 bit count, masked so 0xFF 0xFF gives 65535 rather
		// than -1; for example 0x00 0x10 gives 16 bytes.
		int mGuidLength = (byteBuffer.get() & 0xff) << 8 | byteBuffer.get() & 0xff;
		// A zero length gives an empty array, not null.
		mGuid = new byte[mGuidLength];
		// If the payload holds fewer bytes than the declared length, get() throws
		// BufferUnderflowException partway through, after mGuid has already been replaced.
		for(int i = 0; i < mGuidLength; i++) {
			mGuid[i] = byteBuffer.get();
		}

	}
}
