/*
 * Decodes a settings reply whose payload, after an 8-byte prefix, is one big-endian 64-bit value
 * held as a Long. The two-argument constructor passes the id to the superclass and parses at once.
 * The no-argument one uses id -1 and leaves the value null until setValue fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneLongResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OneLongRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_LONG;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Long mValue;

	public OneLongResponse setValue(Long value) {
		mValue = value;
		return this;
	}

	public Long getValue() {
		return mValue;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneLongResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public OneLongResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// ByteBuffer reads big-endian by default. Fewer than 8 payload bytes throw
		// BufferUnderflowException, and any bytes after the eighth are ignored.
		mValue = byteBuffer.getLong();
	}

}
