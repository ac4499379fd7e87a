/*
 * Decodes the HAL_CURRENT_VOLUME response into a scenario and a list of raw volume bytes. It reads
 * a 16-bit scenario, a 16-bit count and then that many bytes. The parsing constructor fills both
 * fields; the no-argument one leaves them null with internal id -1.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HalCurrentVolumeResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalCurrentVolumeRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Integer mScenario;

	public HalCurrentVolumeResponse setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}
	
	public Integer getScenario() {
		return mScenario;
	}
	
	private byte[] mVolumes;

	public HalCurrentVolumeResponse setVolumes(byte[] volumes) {
		mVolumes = volumes;
		return this;
	}
	
	public byte[] getVolumes() {
		return mVolumes;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public HalCurrentVolumeResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public HalCurrentVolumeResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		this.mScenario = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get()); 

		// Both 16-bit values are unsigned big-endian, so count bytes 0x00 0x04 copy four volume
		// bytes. Any bytes past them in the payload are ignored.
		int mVolumes_len = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get());  

		this.mVolumes = new byte[mVolumes_len];
		for (int i=0;i<mVolumes_len;i++) {
			// Volume bytes are copied as stored, without masking, so values above 0x7F are
			// negative when read as Java bytes.
			this.mVolumes[i] = buffer.get();
		}

	}

	
}
