/*
 * Builds the request for the current signal strength setting, whose one-byte payload names the
 * connection to measure. Callers set the connection id through the chained setter before calling
 * toByteArray, which wraps that byte with the setting id, request type and inherited route via
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class CurrentSignalStrengthRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;

    public static final String TAG = CurrentSignalStrengthRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.CURRENT_SIGNAL_STRENGTH;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    private Integer mConnectionId;

    public CurrentSignalStrengthRequest setConnectionId(Integer connectionId) {
        mConnectionId = connectionId;
        
        return this;
    }

    public Integer getConnectionId() {return mConnectionId;}

    @Override
    public byte[] toByteArray() {
        final int size = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        // Only the low 8 bits are sent, so 300 goes out as 44, and an unset (null) connection id
        // makes the unboxing throw NullPointerException.
        byteBuffer.put(mConnectionId.byteValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
