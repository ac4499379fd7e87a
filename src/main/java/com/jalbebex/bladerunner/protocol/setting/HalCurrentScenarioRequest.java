/*
 * Produces the HAL_CURRENT_SCENARIO query, which has no fields of its own. toByteArray passes an
 * empty payload, the request type and the route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class HalCurrentScenarioRequest extends SettingsRequest {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = HalCurrentScenarioRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.HAL_CURRENT_SCENARIO;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	

    
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
		
		int size = 0;
		
		// allocate(0) yields a zero-length backing array, so prepareMessage receives a non-null,
		// empty payload.
		ByteBuffer buffer = ByteBuffer.allocate(size);

		/*
		 * NO PAYLOAD FOR THIS REQUEST !!
		 * 
		 */
		
		byte[] payload = buffer.array();
	
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload, mRoute);

	}	
	
}
