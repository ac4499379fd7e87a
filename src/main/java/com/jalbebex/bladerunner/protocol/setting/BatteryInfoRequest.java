/*
 * Builds the request that reads the battery info setting. It carries no payload, so
 * MessageUtility.prepareMessage frames only the setting id, the request message type and the
 * inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class BatteryInfoRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;

    public static final String TAG = BatteryInfoRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.BATTERY_INFO;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    @Override
    public byte[] toByteArray() {
        // A zero-capacity buffer, so array() gives an empty payload.
        ByteBuffer message = ByteBuffer.allocate(0);

        return MessageUtility.prepareMessage(
            MESSAGE_ID,
            MESSAGE_TYPE,
            message.array(),
            mRoute);
    }

}
