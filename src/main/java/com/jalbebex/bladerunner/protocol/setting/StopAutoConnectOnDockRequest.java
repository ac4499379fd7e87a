/*
 * Builds the request for the stop-auto-connect-on-dock setting. It holds no fields, so toByteArray
 * passes an empty payload to MessageUtility.prepareMessage together with the message id, the
 * request type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Stop Auto Connect On Dock (Request)
 */
public class StopAutoConnectOnDockRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = StopAutoConnectOnDockRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.STOP_AUTO_CONNECT_ON_DOCK;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public byte[] toByteArray() {
        // allocate(0) gives a zero-length, non-null array, so nothing besides what prepareMessage
        // adds is sent.
        ByteBuffer byteBuffer = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
