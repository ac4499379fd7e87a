/*
 * Asks the device for its Y-cable connection setting. The request carries no data, so toByteArray
 * hands an empty payload to MessageUtility.prepareMessage along with the setting id, the request
 * message type and the route inherited from SettingsRequest.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class YCableConnectionRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = YCableConnectionRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.Y_CABLE_CONNECTION;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
		
	@Override
	public byte[] toByteArray()
	{
		// allocate(0) gives an empty array rather than null, so prepareMessage always receives a
		// body argument.
		ByteBuffer payload = ByteBuffer.allocate(0);
			
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload.array(), mRoute);
	}
}
