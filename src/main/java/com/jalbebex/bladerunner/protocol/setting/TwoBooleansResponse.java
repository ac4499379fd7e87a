package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TWO_BOOLEANS with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TwoBooleansResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TwoBooleansRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TWO_BOOLEANS;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Taken from the first payload byte, so it must be read before mSecondValue.
     */
    private Boolean mFirstValue = null;  //[bytes:1]
    /**
     * Taken from the byte right after mFirstValue's byte.
     */
    private Boolean mSecondValue = null;  //[bytes:1]

    /**
     * Set the firstValue for this response
     *
     * @param firstValue the firstValue value
     * @return a reference to this TwoBooleansResponse object
     */
    public TwoBooleansResponse setFirstValue(Boolean firstValue) {
        mFirstValue = firstValue;
        return this;
    }

    /**
     * Get the firstValue for this response
     *
     * @return a firstValue value
     */
    public Boolean getFirstValue() {
        return mFirstValue;
    }

    /**
     * Set the secondValue for this response
     *
     * @param secondValue the secondValue value
     * @return a reference to this TwoBooleansResponse object
     */
    public TwoBooleansResponse setSecondValue(Boolean secondValue) {
        mSecondValue = secondValue;
        return this;
    }

    /**
     * Get the secondValue for this response
     *
     * @return a secondValue value
     */
    public Boolean getSecondValue() {
        return mSecondValue;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a TwoBooleans response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TwoBooleansResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty TwoBooleans response message object
     */
    public TwoBooleansResponse() {
        // Passes -1 as the internal id. Both values stay null until their setters are called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte header. Input shorter than 8 bytes throws
        // ArrayIndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // These two reads must stay in this order: byte one goes to mFirstValue, byte two to
        // mSecondValue. With only one payload byte, mFirstValue is overwritten and the next get
        // throws BufferUnderflowException.
        mFirstValue = MessageUtility.byteToBoolean(buffer.get());
        mSecondValue = MessageUtility.byteToBoolean(buffer.get());
    }
}
