/*
 * Builds the outgoing query for the last date used setting. toByteArray passes the fixed message
 * id, the settings-request type, an empty body and the inherited mRoute to
 * MessageUtility.prepareMessage and returns the composed packet.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class LastDateUsedRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LastDateUsedRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LAST_DATE_USED;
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
        // A zero-capacity buffer means the query body is a zero-length array.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
