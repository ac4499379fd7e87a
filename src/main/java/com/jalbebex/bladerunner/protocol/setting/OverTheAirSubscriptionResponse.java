/*
 * Decodes a settings reply whose payload, after an 8-byte prefix, is a single flag byte. parse
 * turns that byte into a Boolean through MessageUtility.byteToBoolean. Constructing with a message
 * parses it at once, while the no-argument constructor uses id -1 and leaves the flag null until
 * setOtaEnabled is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OverTheAirSubscriptionResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OverTheAirSubscriptionRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.OVER_THE_AIR_SUBSCRIPTION;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Stays null until parse or setOtaEnabled assigns it.
	 */
	private Boolean mOtaEnabled;

	public OverTheAirSubscriptionResponse setOtaEnabled(Boolean otaEnabled) {
		mOtaEnabled = otaEnabled;
		return this;
	}

	public Boolean getOtaEnabled() {
		return mOtaEnabled;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OverTheAirSubscriptionResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public OverTheAirSubscriptionResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// Only the first payload byte is read, and any later bytes are ignored. The byte's mapping
		// to true or false is left to byteToBoolean. A message of exactly 8 bytes throws
		// BufferUnderflowException.
		mOtaEnabled = MessageUtility.byteToBoolean(byteBuffer.get());
	}

}
