/*
 * Asks the device for its current wearing state. The request has no body, so toByteArray passes an
 * empty payload with the setting id, the request message type and the inherited route to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class WearingStateRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = WearingStateRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.WEARING_STATE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
		
	@Override
	public byte[] toByteArray()
	{
		// The empty backing array tells prepareMessage that this request has no body.
		ByteBuffer payload = ByteBuffer.allocate(0);
			
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload.array(), mRoute);
	}
}
