/*
 * Decodes a settings reply that carries the password as a length-prefixed string. parse skips the
 * 8-byte prefix, reads a two-byte unsigned character count, then appends that many characters.
 * Constructing with a message parses it at once, and the no-argument form uses id -1 and leaves
 * the password null until setPassword is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PasswordResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PasswordRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.PASSWORD;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private String mPassword;

	public PasswordResponse setPassword(String password) {
		mPassword = password;
		return this;
	}

	public String getPassword() {
		return mPassword;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PasswordResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public PasswordResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Get length
		int mPasswordLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// A count of 0 produces "" rather than null.
		StringBuffer mPasswordStringBuffer = new StringBuffer();
		for(int i = 0; i < mPasswordLength; i ++) {
			// Each character takes two big-endian bytes, so bytes 0x00 0x61 give 'a'. A count of 5
			// needs 12 payload bytes, and fewer throw BufferUnderflowException.
			mPasswordStringBuffer.append(byteBuffer.getChar());
		}
		mPassword = mPasswordStringBuffer.toString();
	}

}
