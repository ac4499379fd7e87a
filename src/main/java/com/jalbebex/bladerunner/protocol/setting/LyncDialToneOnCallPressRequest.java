/*
 * Builds the outgoing query for the Lync dial tone on call press setting. The message id and
 * settings-request type are constant. toByteArray pairs them with an empty body and the inherited
 * mRoute in MessageUtility.prepareMessage and returns the composed packet.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class LyncDialToneOnCallPressRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LyncDialToneOnCallPressRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LYNC_DIAL_TONE_ON_CALL_PRESS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Composes the request packet.
     *
     * @return The composed bladerunner payload packet
     */
    public byte[] toByteArray() {
        // Allocating zero bytes gives an empty array, so the request carries no payload beyond its
        // header.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
