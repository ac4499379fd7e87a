/*
 * Builds the outgoing query for the supported-languages setting, which has no payload of its own.
 * toByteArray passes an empty array to MessageUtility.prepareMessage, along with the setting id,
 * the request message type and the inherited mRoute, and returns the bytes it produces.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class SupportedLanguagesRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SupportedLanguagesRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SUPPORTED_LANGUAGES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// A zero-capacity buffer, so array() yields an empty payload.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
