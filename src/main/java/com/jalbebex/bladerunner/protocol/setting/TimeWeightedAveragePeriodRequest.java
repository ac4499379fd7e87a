/*
 * Builds the outgoing query for the time-weighted average period setting. With no payload to
 * carry, toByteArray passes an empty array, the setting id, the request message type and the
 * inherited mRoute to MessageUtility.prepareMessage and returns the result.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class TimeWeightedAveragePeriodRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TimeWeightedAveragePeriodRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_WEIGHTED_AVERAGE_PERIOD;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// allocate(0) makes the payload array empty.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
