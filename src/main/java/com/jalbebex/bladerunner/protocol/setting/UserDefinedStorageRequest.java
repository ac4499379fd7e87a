/*
 * Asks the device for its user-defined storage setting. The request has no body of its own, so
 * toByteArray passes an empty payload to MessageUtility.prepareMessage along with the setting id,
 * the request message type and the route inherited from SettingsRequest.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class UserDefinedStorageRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = UserDefinedStorageRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.USER_DEFINED_STORAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	@Override
	public int getBladerunnerMessageId()
	{
		return MESSAGE_ID.id;
	}
	
	@Override
	public byte[] toByteArray()
	{
		// A zero-capacity buffer still has a backing array, so array() returns an empty array
		// rather than null.
		ByteBuffer payload = ByteBuffer.allocate(0);
		
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, payload.array(), mRoute);
	}
}
