/*
 * Holds the single flag carried by the response to the GET_SCO_OPEN_TONE_ENABLE setting. The
 * constructor that takes a message fills it by calling parse. The no-argument constructor uses
 * internal id -1 and leaves the flag null until the chained setter fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetSCOOpenToneEnableResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = GetSCOOpenToneEnableRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SCO_OPEN_TONE_ENABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Boolean mEnable;

	public GetSCOOpenToneEnableResponse setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}
	
	public Boolean getEnable() {
		return mEnable;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public GetSCOOpenToneEnableResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public GetSCOOpenToneEnableResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		// The flag is the first payload byte, at offset 8 of the message, and MessageUtility turns
		// it into a Boolean. Any later bytes are ignored, and a message with no byte there makes
		// buffer.get() throw BufferUnderflowException.
		mEnable = MessageUtility.byteToBoolean(buffer.get());

	}

	
}
