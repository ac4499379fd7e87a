/*
 * Decodes a settings reply whose payload, after an 8-byte prefix, is one big-endian 16-bit value
 * stored as an Integer. Constructing with a message parses it at once. The no-argument constructor
 * uses id -1 and leaves the value null until setValue is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneShortResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OneShortRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_SHORT;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mValue;

	public OneShortResponse setValue(Integer value) {
		mValue = value;
		return this;
	}

	public Integer getValue() {
		return mValue;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneShortResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public OneShortResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// getShort sign-extends, so bytes 0xFF 0xFE give -2 and values range from -32768 to 32767.
		// The entries of the short-array reply are read unsigned instead.
		mValue = (int) byteBuffer.getShort();
	}

}
