/*
 * Builds the outgoing query for the tattoo build code setting. toByteArray sends no payload: it
 * passes an empty array, the setting id, the request message type and the inherited mRoute to
 * MessageUtility.prepareMessage, whose result it returns.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class TattooBuildCodeRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TattooBuildCodeRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TATTOO_BUILD_CODE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// Empty buffer, so the payload array has length zero.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
