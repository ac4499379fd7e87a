/*
 * Builds the outgoing query for the headset call status setting. The message id and the
 * settings-request type are fixed constants, and toByteArray passes them, an empty body and the
 * inherited mRoute to MessageUtility.prepareMessage, which returns the finished packet.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class HeadsetCallStatusRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = HeadsetCallStatusRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.HEADSET_CALL_STATUS;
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
        // The buffer has zero capacity, so a zero-length body goes on and the query carries no
        // arguments.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
