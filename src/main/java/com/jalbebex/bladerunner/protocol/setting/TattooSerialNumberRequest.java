/*
 * Builds the outgoing query for the tattoo serial number setting. Having nothing to send beyond
 * the header, toByteArray hands an empty payload, the setting id, the request message type and the
 * inherited mRoute to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class TattooSerialNumberRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TattooSerialNumberRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TATTOO_SERIAL_NUMBER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// allocate(0) gives an empty backing array for the payload.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
