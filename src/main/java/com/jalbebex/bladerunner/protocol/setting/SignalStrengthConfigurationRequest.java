/*
 * Builds the outgoing request for the signal strength configuration setting of one connection. The
 * caller sets the connection id with the chained setter. toByteArray then packs that id as a
 * one-byte payload and passes it to MessageUtility.prepareMessage, together with the message id,
 * the request type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Signal Strength Configuration (Request)
 */
public class SignalStrengthConfigurationRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SignalStrengthConfigurationRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SIGNAL_STRENGTH_CONFIGURATION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    //
    // Setters & Getters
    //
    private Integer mConnectionId;

    /**
     * Returns this, so the setter can be chained straight into toByteArray.
     */
    public SignalStrengthConfigurationRequest setConnectionId(Integer connectionId) {
        this.mConnectionId = connectionId;
        return this;
    }

    public Integer getConnectionId() { return this.mConnectionId; }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        // byteValue keeps only the low 8 bits, so 300 is sent as 44 and 255 as 0xFF. A null
        // connection id throws NullPointerException here, so setConnectionId must be called first.
        byteBuffer.put(mConnectionId.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
