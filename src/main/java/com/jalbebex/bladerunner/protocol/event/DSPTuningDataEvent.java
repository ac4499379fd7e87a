/*
 * Decodes a DSP tuning data event whose payload is a 16-bit length followed by that many raw
 * bytes. The byte[] constructor runs parse on the whole frame, skipping its 8-byte header. The
 * no-arg constructor plus setData builds one directly.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DSPTuningDataEvent extends Event {

	public static final String TAG = DSPTuningDataEvent.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;

	public static final EventEnum MESSAGE_ID = EventEnum.DSP_TUNING_DATA;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	// Variable Type Length -> Array element(s) type Byte, Length field length 16 bits
	private byte[] mData;

	public DSPTuningDataEvent setData(byte[] data) {
		mData = data;
		return this;
	}

	public byte[] getData() {
		return mData;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public DSPTuningDataEvent(byte[] message) {
        parse(message);
	}
	
	public DSPTuningDataEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Move pointer to data
		int offset = 8;

		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
				
		// Parse Variable Type Length field 16 bits
		int dataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The length is an unsigned big-endian byte count, so 01 00 means 256 data bytes and 00 00
		// gives an empty array. Fewer bytes than announced throw BufferUnderflowException.
		mData = new byte[dataLength];
		for (int i=0; i<dataLength; i++) {
			mData[i] = byteBuffer.get();
		}

	}
}
