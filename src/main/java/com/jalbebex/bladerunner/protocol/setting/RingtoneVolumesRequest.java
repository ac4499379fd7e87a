/*
 * Builds the outgoing request for the ringtone volumes setting. It has no payload of its own, so
 * its bytes are only what MessageUtility.prepareMessage builds from the setting id, the
 * settings-request message type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class RingtoneVolumesRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;

    public static final String TAG = RingtoneVolumesRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.RINGTONE_VOLUMES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    @Override
    public byte[] toByteArray() {
        // A zero-capacity buffer yields a zero-length array, so the payload handed on is empty.
        ByteBuffer buffer = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
