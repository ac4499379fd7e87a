/*
 * Builds the settings request for the OVER_THE_AIR_SUBSCRIPTION setting. The payload is empty, so
 * the message holds only what prepareMessage builds from the setting id, the request type and the
 * inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class OverTheAirSubscriptionRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OverTheAirSubscriptionRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.OVER_THE_AIR_SUBSCRIPTION;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	public OverTheAirSubscriptionRequest() {   }

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
        // Zero size gives an empty array, and nothing is put into the buffer.
        int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
