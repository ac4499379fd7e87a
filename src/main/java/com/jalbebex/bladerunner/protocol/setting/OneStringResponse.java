/*
 * Decodes a settings reply that carries a length-prefixed string. parse skips the 8-byte prefix,
 * reads a two-byte unsigned character count, then appends that many two-byte characters.
 * Constructing with a message parses it at once, and the no-argument form uses id -1 and leaves
 * the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneStringResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OneStringRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_STRING;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mValue;

	public OneStringResponse setValue(String value) {
		mValue = value;
		return this;
	}

	public String getValue() {
		return mValue;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneStringResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public OneStringResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Get length
		int mValueLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// A count of 0 leaves the buffer empty, so the value becomes "" rather than null.
		StringBuffer mValueStringBuffer = new StringBuffer();
		for(int i = 0; i < mValueLength; i ++) {
			// getChar reads two big-endian bytes per character, so bytes 0x00 0x41 give 'A' and
			// the payload must hold 2 + 2×count bytes. Otherwise BufferUnderflowException is
			// thrown.
			mValueStringBuffer.append(byteBuffer.getChar());
		}
		mValue = mValueStringBuffer.toString();
	}

}
