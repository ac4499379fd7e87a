/*
 * Builds the outgoing query asking which test-interface message ids are supported. Because the
 * query carries no payload, toByteArray gives MessageUtility.prepareMessage an empty array with
 * the setting id, the request message type and the route held in the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class SupportedTestInterfaceMessageIDsRequest extends SettingsRequest
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SupportedTestInterfaceMessageIDsRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SUPPORTED_TEST_INTERFACE_MESSAGE_IDS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	@Override
	public byte[] toByteArray()
		{
		
		// allocate(0) backs the buffer with an empty array, so no payload bytes are sent.
		ByteBuffer data = ByteBuffer.allocate(0);
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				data.array(), mRoute);
		}

	}
