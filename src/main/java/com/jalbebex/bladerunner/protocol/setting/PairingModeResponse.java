/*
 * Decodes a settings reply holding one flag byte after an 8-byte prefix, converted to a Boolean by
 * MessageUtility.byteToBoolean. Constructing with a message parses it at once. The no-argument
 * constructor uses id -1 and leaves the flag null until setEnable is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PairingModeResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PairingModeRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.PAIRING_MODE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Boolean mEnable;

	public PairingModeResponse setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PairingModeResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public PairingModeResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// Only the first byte after the prefix is read. An 8-byte message has no payload and
		// throws BufferUnderflowException.
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
	}

}
