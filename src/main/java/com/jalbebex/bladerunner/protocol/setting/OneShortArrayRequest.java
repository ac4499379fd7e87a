/*
 * Builds the settings request for the ONE_SHORT_ARRAY setting. It carries no payload, so only the
 * setting id, the request type and the inherited mRoute reach MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class OneShortArrayRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OneShortArrayRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_SHORT_ARRAY;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	public OneShortArrayRequest() {   }

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
        // A zero-size buffer yields an empty backing array, so the payload is empty.
        int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
