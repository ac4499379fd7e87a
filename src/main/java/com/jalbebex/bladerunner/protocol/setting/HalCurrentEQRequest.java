/*
 * Encodes a HAL_CURRENT_EQ request whose payload is a 16-bit scenario, a 16-bit count and one byte
 * per EQ entry. Both fields come from chained setters and must be non-null before toByteArray
 * runs, or it throws NullPointerException. toByteArray first sizes the buffer, then writes the
 * fields in the same order.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class HalCurrentEQRequest extends SettingsRequest {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalCurrentEQRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_EQ;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	

    
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	private Integer mScenario;

	public HalCurrentEQRequest setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}
	
	public Integer getScenario() {
		return mScenario;
	}
	
	private byte[] mEQs;

	public HalCurrentEQRequest setEQs(byte[] eQs) {
		mEQs = eQs;
		return this;
	}
	
	public byte[] getEQs() {
		return mEQs;
	}
	
	
	@Override
	public byte[] toByteArray() {
		
		
		// calculate the size of the payload buffer
		int size = 0;
		// 1. mScenario
		size += 2;
		// 2. mEQs
		size += 2;
		// The loop adds one byte per element, so three EQ bytes give a size of 2 + 2 + 3 = 7.
		for (int ielement : mEQs) {
			size += 1;
		}
		
		
		
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		// 1. mScenario
		buffer.putShort(this.mScenario.shortValue());

		// 2. mEQs
		buffer.putShort((short) mEQs.length);
		     
	    for (int ielement : mEQs) {
	    	
	    	buffer.put((byte) ielement);
	    }

		
		byte[] payload = buffer.array();
	
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);

	}	
	
}
