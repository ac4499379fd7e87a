/*
 * Decodes a settings reply whose payload, after an 8-byte prefix, is one byte stored as an
 * Integer. Constructing with a message parses it at once. The no-argument constructor uses id -1
 * and leaves the level null until setPowerLevel is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PowerLevelResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PowerLevelRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.POWER_LEVEL;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mPowerLevel;

	public PowerLevelResponse setPowerLevel(Integer powerLevel) {
		mPowerLevel = powerLevel;
		return this;
	}

	public Integer getPowerLevel() {
		return mPowerLevel;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PowerLevelResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public PowerLevelResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// get returns a signed byte and the cast keeps the sign, so 0xFF becomes -1 and the range
		// is -128 to 127. An 8-byte message throws BufferUnderflowException.
		mPowerLevel = (int) byteBuffer.get();
	}

}
