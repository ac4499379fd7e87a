/*
 * Builds the settings request for the PRODUCT_NAME setting. No payload is written, so
 * prepareMessage gets only the setting id, the request type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class ProductNameRequest extends SettingsRequest {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ProductNameRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.PRODUCT_NAME;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

	public ProductNameRequest() {   }

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	@Override
	public byte[] toByteArray() {
        // Size zero leaves the payload array empty.
        int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
	}

}
