/*
 * Holds the availability flag from the HEADSET_AVAILABLE response. parse reads it from the payload
 * in the message constructor; setState sets it on an instance made with internal id -1.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HeadsetAvailableResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HeadsetAvailableRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HEADSET_AVAILABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Boolean mState;

	public HeadsetAvailableResponse setState(Boolean state) {
		mState = state;
		return this;
	}
	
	public Boolean getState() {
		return mState;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public HeadsetAvailableResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public HeadsetAvailableResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		// The state is the first payload byte, converted by MessageUtility.byteToBoolean. Later
		// bytes are ignored, and an empty payload makes get throw BufferUnderflowException.
		this.mState = MessageUtility.byteToBoolean(buffer.get());

	}

	
}
