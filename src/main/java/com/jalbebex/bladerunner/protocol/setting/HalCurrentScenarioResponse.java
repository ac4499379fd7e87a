/*
 * Carries the scenario reported for HAL_CURRENT_SCENARIO. parse fills it when the instance is
 * built from a received message; setScenario fills it when the instance is made with internal id
 * -1.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HalCurrentScenarioResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalCurrentScenarioRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_SCENARIO;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Integer mScenario;

	public HalCurrentScenarioResponse setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}
	
	public Integer getScenario() {
		return mScenario;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public HalCurrentScenarioResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public HalCurrentScenarioResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		// The scenario is the first two payload bytes read as an unsigned big-endian value, so
		// bytes 0x00 0x05 give 5 and 0x01 0x00 give 256. A payload shorter than two bytes makes
		// get throw BufferUnderflowException.
		this.mScenario = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get()); 

	}

	
}
