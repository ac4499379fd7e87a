/*
 * Builds the outgoing throw-setting-exception request. Its payload is empty, so toByteArray only
 * passes the setting id, the request message type, an empty array and the inherited mRoute to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class ThrowSettingExceptionRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = ThrowSettingExceptionRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.THROW_SETTING_EXCEPTION;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// No payload bytes: the buffer's backing array has length zero.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
