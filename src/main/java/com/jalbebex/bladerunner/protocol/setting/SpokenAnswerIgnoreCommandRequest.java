/*
 * Builds the request for the SpokenAnswer ignore command setting. It holds no data of its own, so
 * toByteArray sends an empty payload through MessageUtility.prepareMessage with the message id,
 * the request type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * SpokenAnswer Ignore Command (Request)
 */
public class SpokenAnswerIgnoreCommandRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SpokenAnswerIgnoreCommandRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SPOKEN_ANSWER_IGNORE_COMMAND;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public byte[] toByteArray() {
        // A zero-capacity buffer yields an empty, non-null byte array, which becomes the whole
        // payload.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
