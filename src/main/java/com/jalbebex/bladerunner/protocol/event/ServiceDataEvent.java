/*
 * Decodes a raw service-data message into a service ID and an array of unsigned byte values, or
 * builds one through the chained setters; the byte[] constructor just runs parse.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ServiceDataEvent extends Event {
	public static final String TAG = ServiceDataEvent.class.getSimpleName();
	public static final EventEnum MESSAGE_ID = EventEnum.SERVICE_DATA;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	private Integer mServiceID;
	private int[] mData;

	public ServiceDataEvent setServiceID (Integer serviceID) {
		mServiceID = serviceID;
		return this;
	}
	public Integer getServiceID () {
		return mServiceID;
	}

	public ServiceDataEvent setData (int[] data) {
		mData = data;
		return this;
	}
	public int[] getData () {
		return mData;
	}

	@Override public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ServiceDataEvent (byte[] message) {
		this();
		parse(message);
	}
	public ServiceDataEvent () {
	}

	@Override public void parse(byte[] message) {
		// The first 8 bytes are skipped, and the body is read from offset 8.
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Big-endian unsigned 16-bit read: bytes 0x01, 0x02 give (1 << 8) | 2 = 258.
		mServiceID = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;

		int mDataLength;
		// Data byte count, read the same way, so 0 to 65535; zero yields an empty array.
		mDataLength = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;
		mData = new int[mDataLength];

		for(int i = 0; i < mDataLength; i++) {			
			// Masking keeps each byte unsigned, so 0xFF becomes 255 rather than -1; fewer bytes
			// than the count make get() throw BufferUnderflowException.
			mData[i] = byteBuffer.get() & 0xFF;
		}
	}
}
