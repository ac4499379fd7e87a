/*
 * Builds the request for the device status setting: toByteArray wraps an empty payload with the
 * setting id, the request message type and the inherited route via MessageUtility.prepareMessage
 * and returns the result.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class DeviceStatusRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;

    public static final String TAG = DeviceStatusRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    

    @Override
    public byte[] toByteArray() {
        // No arguments are sent, so the buffer is zero bytes long.
        final int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
