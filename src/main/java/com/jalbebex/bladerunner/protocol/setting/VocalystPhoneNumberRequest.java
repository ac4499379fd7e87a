/*
 * Asks the device for the Vocalyst phone number setting. toByteArray sends no body: it passes an
 * empty payload, the setting id, the request message type and the inherited route to
 * MessageUtility.prepareMessage, and returns the resulting bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class VocalystPhoneNumberRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = VocalystPhoneNumberRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.VOCALYST_PHONE_NUMBER;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
		
	@Override
	public byte[] toByteArray()
	{
		// The zero-length backing array stands for the empty body that prepareMessage receives.
		ByteBuffer payload = ByteBuffer.allocate(0);
			
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload.array(), mRoute);
	}
}
