package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TXPOWER_REPORTING with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TxPowerReportingResponse extends SettingsResponse {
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
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Signed, from -128 to 127, read from the first payload byte.
     */
    private Integer mConnectionId = null;  //[bytes:1]
    /**
     * Read from the second payload byte through MessageUtility.byteToBoolean.
     */
    private Boolean mEnable = null;  //[bytes:1]

    /**
     * Set the connectionId for this response
     *
     * @param connectionId the connectionId value
     * @return a reference to this TxPowerReportingResponse object
     */
    public TxPowerReportingResponse setConnectionId(Integer connectionId) {
        mConnectionId = connectionId;
        return this;
    }

    /**
     * Get the connectionId for this response
     *
     * @return a connectionId value
     */
    public Integer getConnectionId() {
        return mConnectionId;
    }

    /**
     * Set the enable for this response
     *
     * @param enable the enable value
     * @return a reference to this TxPowerReportingResponse object
     */
    public TxPowerReportingResponse setEnable(Boolean enable) {
        mEnable = enable;
        return this;
    }

    /**
     * Get the enable for this response
     *
     * @return a enable value
     */
    public Boolean getEnable() {
        return mEnable;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a TxPowerReporting response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TxPowerReportingResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty TxPowerReporting response message object
     */
    public TxPowerReportingResponse() {
        // Passes -1 as the internal id. Both fields stay null until their setters are called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte header. Input under 8 bytes throws ArrayIndexOutOfBoundsException, and
        // a payload under 2 bytes throws BufferUnderflowException below.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The cast sign-extends, so byte 0xC8 gives -56. A connection id of 200 sent by
        // TxPowerReportingRequest therefore reads back as -56.
        mConnectionId = (int) buffer.get();
        // Must follow the connection id read; swapping the lines would swap which byte feeds which
        // field.
        mEnable = MessageUtility.byteToBoolean(buffer.get());
    }
}
