/*
 * Decodes the HAL_CURRENT_EQ response into a scenario, an EQ count, an EQ id and a block of raw EQ
 * setting bytes. Fields are read in fixed order: 2 + 2 + 1 + 2 bytes of header values, then the
 * settings bytes. Instances made with the no-argument constructor start with every field null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HalCurrentEQResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalCurrentEQRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_EQ;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Integer mScenario;

	public HalCurrentEQResponse setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}
	
	public Integer getScenario() {
		return mScenario;
	}
	
	private Integer mNumberOfEQs;

	public HalCurrentEQResponse setNumberOfEQs(Integer numberOfEQs) {
		mNumberOfEQs = numberOfEQs;
		return this;
	}
	
	public Integer getNumberOfEQs() {
		return mNumberOfEQs;
	}
	
	private Integer mEQId;

	public HalCurrentEQResponse setEQId(Integer eQId) {
		mEQId = eQId;
		return this;
	}
	
	public Integer getEQId() {
		return mEQId;
	}
	
	private byte[] mEQSettings;

	public HalCurrentEQResponse setEQSettings(byte[] eQSettings) {
		mEQSettings = eQSettings;
		return this;
	}
	
	public byte[] getEQSettings() {
		return mEQSettings;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public HalCurrentEQResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public HalCurrentEQResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		this.mScenario = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get()); 

		// mNumberOfEQs is stored as read and sizes nothing. The settings array length comes from
		// its own count further on.
		this.mNumberOfEQs = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get()); 

		// Unlike the 16-bit fields, the id is a single signed byte, so 0xFF reads as -1.
		this.mEQId = (int) (buffer.get());

		// For example, count bytes 0x00 0x03 make the loop copy the next three payload bytes into
		// mEQSettings. If fewer remain, get throws BufferUnderflowException.
		int mEQSettings_len = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get());  

		this.mEQSettings = new byte[mEQSettings_len];
		for (int i=0;i<mEQSettings_len;i++) {
			this.mEQSettings[i] = buffer.get();
		}

	}

	
}
