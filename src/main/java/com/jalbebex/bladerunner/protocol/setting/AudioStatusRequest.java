/*
 * Builds the request that reads the audio status setting. It carries no payload, so its bytes are
 * only the framing that MessageUtility.prepareMessage builds from the setting id, the request
 * message type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class AudioStatusRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;

    public static final String TAG = AudioStatusRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.AUDIO_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    @Override
    public byte[] toByteArray() {
        // A zero-capacity buffer, so array() gives prepareMessage an empty payload.
        ByteBuffer message = ByteBuffer.allocate(0);

        return MessageUtility.prepareMessage(
            MESSAGE_ID,
            MESSAGE_TYPE,
            message.array(),
            mRoute);
    }

}
