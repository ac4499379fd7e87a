/*
 * Builds the outgoing query for the system tone volume setting. The query has no payload, so
 * toByteArray wraps an empty array through MessageUtility.prepareMessage together with the setting
 * id, the request message type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class SystemToneVolumeRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SystemToneVolumeRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SYSTEM_TONE_VOLUME;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// Zero capacity: the array handed on below is empty.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
