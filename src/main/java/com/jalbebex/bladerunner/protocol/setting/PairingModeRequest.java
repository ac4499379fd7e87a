/*
 * Builds the settings request for the PAIRING_MODE setting with an empty payload, passing the
 * setting id, the request type and the inherited mRoute to prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class PairingModeRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PairingModeRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.PAIRING_MODE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	public PairingModeRequest() {   }

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
        // Zero size yields an empty payload array.
        int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
