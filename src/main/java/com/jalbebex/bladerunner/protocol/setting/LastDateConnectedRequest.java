/*
 * Builds the outgoing query for the last date connected setting. The constant message id and
 * settings-request type, an empty body and the inherited mRoute go to
 * MessageUtility.prepareMessage, and toByteArray returns the packet it composes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class LastDateConnectedRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LastDateConnectedRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LAST_DATE_CONNECTED;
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
        // No arguments are sent; a zero-capacity buffer supplies a zero-length body.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
