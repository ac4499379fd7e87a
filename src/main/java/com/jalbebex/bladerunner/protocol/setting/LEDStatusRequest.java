/*
 * Builds the outgoing query for the LED status setting. toByteArray combines the fixed message id
 * and settings-request type with an empty body and the inherited mRoute through
 * MessageUtility.prepareMessage and returns the packet.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class LEDStatusRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LEDStatusRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LED_STATUS;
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
        // The buffer holds zero bytes, so the body handed to prepareMessage is empty.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
