/*
 * Decodes a DSP parameters event into a codec, a volatile-store flag, a parameter index and an
 * array of 16-bit values. Chainable setters let an instance be built by hand instead. The byte[]
 * constructor hands the raw frame to parse. parse skips an 8-byte header and reads each field
 * big-endian in a fixed order. The no-arg constructor leaves every field null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DSPParametersEvent extends Event {

	public static final String TAG = DSPParametersEvent.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;

	public static final EventEnum MESSAGE_ID = EventEnum.DSP_PARAMETERS;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	private Integer mCodec;
	private Boolean mStoreIsVolatile;
	private Integer mParameterIndex;
	// Variable Type Length -> Array element(s) type Integer, Length field length 16 bits
	private int[] mPayload;

	public DSPParametersEvent setCodec(Integer codec) {
		mCodec = codec;
		return this;
	}

	public Integer getCodec() {
		return mCodec;
	}

	public DSPParametersEvent setStoreIsVolatile(Boolean storeIsVolatile) {
		mStoreIsVolatile = storeIsVolatile;
		return this;
	}

	public Boolean getStoreIsVolatile() {
		return mStoreIsVolatile;
	}

	public DSPParametersEvent setParameterIndex(Integer parameterIndex) {
		mParameterIndex = parameterIndex;
		return this;
	}

	public Integer getParameterIndex() {
		return mParameterIndex;
	}

	public DSPParametersEvent setPayload(int[] payload) {
		mPayload = payload;
		return this;
	}

	public int[] getPayload() {
		return mPayload;
	}

	@Override
	public int getBladerunnerMessageId() {
		// Returns 0x0F42, the id paired with DSP_PARAMETERS, which EventEnum.resolveEvent matches
		// against bytes 6 and 7 of incoming frames.
		return MESSAGE_ID.id;
	}

	public DSPParametersEvent(byte[] message) {
        parse(message);
	}
	
	public DSPParametersEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Move pointer to data
		int offset = 8;

		// Copying from offset 8 puts the first payload byte at buffer position 0, so every later
		// get() is relative to the payload. A frame shorter than 8 bytes makes copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
				
		// The cast keeps the byte's sign, so codec bytes 0x80 to 0xFF come out negative; for
		// example 0xFF gives -1.
		mCodec = (int)byteBuffer.get();
		mStoreIsVolatile = MessageUtility.byteToBoolean(byteBuffer.get());
		// getShort reads two bytes big-endian (the ByteBuffer default) as a signed value, so
		// 0x8000 gives -32768.
		mParameterIndex = (int) byteBuffer.getShort();
		// Parse Variable Type Length field 16 bits
		int payloadLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The 16-bit length counts elements, not bytes, and each element takes two bytes. For
		// example 00 02 00 01 FF FF gives [1, 65535]. A length of 0 gives an empty array, and a
		// payload shorter than announced throws BufferUnderflowException.
		mPayload = new int[payloadLength];
		for (int i=0; i<payloadLength; i++) {
			// Masking both bytes keeps each element unsigned in 0..65535, unlike the signed
			// parameter index above.
			mPayload[i] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		}

	}
}
