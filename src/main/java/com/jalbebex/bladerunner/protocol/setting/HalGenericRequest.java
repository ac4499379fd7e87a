/*
 * Encodes a HAL_GENERIC request whose payload is a 16-bit count followed by one 16-bit word per
 * element of mHalGeneric. The array must be set before toByteArray runs. toByteArray sizes the
 * buffer, then writes the count and the words in that order.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class HalGenericRequest extends SettingsRequest {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalGenericRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_GENERIC;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	

    
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	private int[] mHalGeneric;

	public HalGenericRequest setHalGeneric(int[] halGeneric) {
		mHalGeneric = halGeneric;
		return this;
	}
	
	public int[] getHalGeneric() {
		return mHalGeneric;
	}
	
	
	@Override
	public byte[] toByteArray() {
		
		
		// calculate the size of the payload buffer
		int size = 0;
		// 1. mHalGeneric
		size += 2;
		// Each element takes two bytes, so three elements give 2 + 3 × 2 = 8 bytes.
		for (int ielement : mHalGeneric) {
			size += 2;
		}
		
		
		
		
		ByteBuffer buffer = ByteBuffer.allocate(size);
		
		// 1. mHalGeneric
		buffer.putShort((short) mHalGeneric.length);
		         
	    for (int ielement : mHalGeneric) {
	    	
	    	// Only the low 16 bits of each int are written, so 0x12345 goes out as 0x2345.
	    	buffer.putShort((short) ielement);
	    }

		
		byte[] payload = buffer.array();
	
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);

	}	
	
}
