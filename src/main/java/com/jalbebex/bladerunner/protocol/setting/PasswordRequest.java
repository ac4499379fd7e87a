/*
 * Builds the settings request for the PASSWORD setting with no payload bytes, wrapping the setting
 * id, the request type and mRoute through MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class PasswordRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PasswordRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.PASSWORD;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	public PasswordRequest() {   }

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
        // Size zero means the payload array passed on is empty.
        int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
