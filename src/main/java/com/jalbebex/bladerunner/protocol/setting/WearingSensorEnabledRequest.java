/*
 * Asks the device whether its wearing sensor is enabled. toByteArray sends an empty body, passing
 * the setting id, the request message type and the route inherited from SettingsRequest to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class WearingSensorEnabledRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = WearingSensorEnabledRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.WEARING_SENSOR_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
		
	@Override
	public byte[] toByteArray()
	{
		// The zero-capacity buffer yields an empty array, so the request is made of framing only.
		ByteBuffer payload = ByteBuffer.allocate(0);
			
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload.array(), mRoute);
	}
}
