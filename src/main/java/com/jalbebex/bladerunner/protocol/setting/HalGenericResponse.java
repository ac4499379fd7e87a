/*
 * Decodes the HAL_GENERIC response into an int array from a 16-bit count followed by that many
 * 16-bit words, the same layout HalGenericRequest writes. The array stays null on instances made
 * with the no-argument constructor until setHalGeneric is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HalGenericResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalGenericRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_GENERIC;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private int[] mHalGeneric;

	public HalGenericResponse setHalGeneric(int[] halGeneric) {
		mHalGeneric = halGeneric;
		return this;
	}
	
	public int[] getHalGeneric() {
		return mHalGeneric;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public HalGenericResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public HalGenericResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		int mHalGeneric_len = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get());  

		this.mHalGeneric = new int[mHalGeneric_len];
		for (int i=0;i<mHalGeneric_len;i++) {
			// Words are read unsigned and big-endian, so 0xFF 0xFE becomes 65534, not -2. A count
			// larger than the words present makes get throw BufferUnderflowException.
			this.mHalGeneric[i] = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get());
		}

	}

	
}
