/*
 * Builds the payload-free request for the GET_SUPPORTED_DSP_CAPABILITIES setting. It hands the
 * request, with the request type and the inherited route, to MessageUtility.prepareMessage for
 * framing.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class GetSupportedDSPCapabilitiesRequest extends SettingsRequest {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = GetSupportedDSPCapabilitiesRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SUPPORTED_DSP_CAPABILITIES;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	

    
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
		
		int size = 0;
		
		ByteBuffer buffer = ByteBuffer.allocate(size);

		/*
		 * NO PAYLOAD FOR THIS REQUEST !!
		 * 
		 */
		
		byte[] payload = buffer.array();
	
		// mRoute comes from SettingsRequest and is read at this moment, so the route must be set
		// on the request before toByteArray is called.
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);

	}	
	
}
