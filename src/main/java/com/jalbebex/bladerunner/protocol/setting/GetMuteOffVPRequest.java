/*
 * Builds the mute-off VP request, which has no fields: toByteArray hands an empty payload with the
 * GET_MUTE_OFF_VP id, the request type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class GetMuteOffVPRequest extends SettingsRequest {
    public static final String TAG = GetMuteOffVPRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_MUTE_OFF_VP;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    @Override
    public byte[] toByteArray() {
        // A zero-size buffer gives an empty array, so the setting id and message type alone
        // identify this request.
        int messageSize = 0; // 0 bytes for this message
        ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
