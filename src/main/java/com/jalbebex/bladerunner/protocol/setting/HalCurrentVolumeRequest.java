/*
 * Encodes a HAL_CURRENT_VOLUME request as a 16-bit scenario, a 16-bit volume count and one byte
 * per volume. toByteArray reads both fields, so setScenario and setVolumes must be called first or
 * it throws NullPointerException. It computes the size before allocating, then writes in the same
 * order.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class HalCurrentVolumeRequest extends SettingsRequest {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalCurrentVolumeRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	

    
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	private Integer mScenario;

	public HalCurrentVolumeRequest setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}
	
	public Integer getScenario() {
		return mScenario;
	}
	
	private byte[] mVolumes;

	public HalCurrentVolumeRequest setVolumes(byte[] volumes) {
		mVolumes = volumes;
		return this;
	}
	
	public byte[] getVolumes() {
		return mVolumes;
	}
	
	
	@Override
	public byte[] toByteArray() {
		
		
		// calculate the size of the payload buffer
		int size = 0;
		// 1. mScenario
		size += 2;
		// 2. mVolumes
		size += 2;
		// The size is 4 bytes of fixed fields plus one per volume, so two volumes give 6.
		for (int ielement : mVolumes) {
			size += 1;
		}
		
		
		
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		// 1. mScenario
		buffer.putShort(this.mScenario.shortValue());

		// 2. mVolumes
		buffer.putShort((short) mVolumes.length);
		     
	    for (int ielement : mVolumes) {
	    	
		    	buffer.put((byte) ielement);
		    
	    }

		
		byte[] payload = buffer.array();
	
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);

	}	
	
}
