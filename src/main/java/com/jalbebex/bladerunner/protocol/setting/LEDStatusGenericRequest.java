/*
 * Builds the outgoing query for the generic LED status setting. toByteArray sends the fixed
 * message id and settings-request type, with an empty body and the route inherited in mRoute,
 * through MessageUtility.prepareMessage and returns the resulting packet.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class LEDStatusGenericRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LEDStatusGenericRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LED_STATUS_GENERIC;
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
        // A zero-capacity buffer gives a zero-length body; the request takes no arguments.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
