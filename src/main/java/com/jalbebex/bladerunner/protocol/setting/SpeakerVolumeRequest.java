/*
 * Builds the request for the speaker volume setting. It carries no fields, so toByteArray passes
 * an empty payload to MessageUtility.prepareMessage, along with the message id, the request type
 * and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Speaker Volume (Request)
 */
public class SpeakerVolumeRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SpeakerVolumeRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SPEAKER_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public byte[] toByteArray() {
        // allocate(0) yields a zero-length array, not null, so prepareMessage receives a real but
        // empty payload.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
