package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * SettingEnum.TXPOWER_REPORTING with MessageType.SETTINGS_REQUEST_TYPE
 *
 */
public class TxPowerReportingRequest extends SettingsRequest {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TxPowerReportingRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TXPOWER_REPORTING;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    /**
     * Must be set before toByteArray; a null value throws NullPointerException there.
     */
    private Integer mConnectionId = null;  //[bytes:1]

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Set the connectionId for this request
     *
     * @param connectionId the connectionId value
     * @return a reference to this TxPowerReportingRequest object
     */
    public TxPowerReportingRequest setConnectionId(Integer connectionId) {
        mConnectionId = connectionId;
        return this;
    }

    /**
     * Get the connectionId for this request
     *
     * @return a connectionId value
     */
    public Integer getConnectionId() {
        return mConnectionId;
    }

    @Override
    public byte[] toByteArray() {
        // The payload is exactly one byte, the connection id.
        ByteBuffer buf = ByteBuffer.allocate(1);
        // byteValue keeps only the low 8 bits, so 300 is sent as 44 and 255 as 0xFF.
        buf.put(mConnectionId.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
