/*
 * Builds the outgoing time-used query. toByteArray sends an empty payload, giving
 * MessageUtility.prepareMessage the setting id, the request message type and the route inherited
 * as mRoute to build the framed bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class TimeUsedRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TimeUsedRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_USED;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// Zero capacity, so array() is an empty payload.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
