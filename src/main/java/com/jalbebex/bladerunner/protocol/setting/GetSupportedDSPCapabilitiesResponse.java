/*
 * Decodes the response to GET_SUPPORTED_DSP_CAPABILITIES into an int array read from a
 * count-prefixed list of 16-bit values. parse fills the array when the message constructor runs.
 * The no-argument constructor leaves it null until setSupportedAndActive is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetSupportedDSPCapabilitiesResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = GetSupportedDSPCapabilitiesRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SUPPORTED_DSP_CAPABILITIES;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private int[] mSupportedAndActive;

	public GetSupportedDSPCapabilitiesResponse setSupportedAndActive(int[] supportedAndActive) {
		mSupportedAndActive = supportedAndActive;
		return this;
	}
	
	public int[] getSupportedAndActive() {
		return mSupportedAndActive;
	}
	
	
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public GetSupportedDSPCapabilitiesResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public GetSupportedDSPCapabilitiesResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		// The count is two bytes, big-endian and unsigned. Masking with 0x00FF stops sign
		// extension, so bytes 0x01 0x02 give 258 and 0xFF 0xFF give 65535 rather than -1.
		int mSupportedAndActive_len = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get());  

		this.mSupportedAndActive = new int[mSupportedAndActive_len];
		for (int i=0;i<mSupportedAndActive_len;i++) {
			// Each entry uses the same two-byte unsigned layout, so the payload needs 2 + 2 ×
			// count bytes or get throws BufferUnderflowException.
			this.mSupportedAndActive[i] = (0x00FF & buffer.get()) << 8|(0x00FF & buffer.get());
		}

	}

	
}
