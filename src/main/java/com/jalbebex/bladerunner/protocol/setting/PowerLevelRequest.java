/*
 * Builds the settings request for the POWER_LEVEL setting. Since the payload is empty,
 * prepareMessage receives only the setting id, the request type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class PowerLevelRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PowerLevelRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.POWER_LEVEL;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	public PowerLevelRequest() {   }

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
        // A buffer of size zero gives an empty payload array.
        int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
