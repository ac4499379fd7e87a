/*
 * Builds the request for the default outbound interface setting. Nothing is encoded in it, so
 * toByteArray gives MessageUtility.prepareMessage an empty payload together with the setting id,
 * the request message type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class DefaultOutboundInterfaceRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;

    public static final String TAG = DefaultOutboundInterfaceRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.DEFAULT_OUTBOUND_INTERFACE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    

    @Override
    public byte[] toByteArray() {
        // The request carries no arguments, hence the zero-length buffer.
        final int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
