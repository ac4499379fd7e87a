package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TIME_WEIGHTED_AVERAGE with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TimeWeightedAverageResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TimeWeightedAverageRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_WEIGHTED_AVERAGE;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Signed, from -128 to 127, taken from the first payload byte. It is null until parse or
     * setTwa runs.
     */
    private Integer mTwa = null;  //[bytes:1]

    /**
     * Set the twa for this response
     *
     * @param twa the twa value
     * @return a reference to this TimeWeightedAverageResponse object
     */
    public TimeWeightedAverageResponse setTwa(Integer twa) {
        mTwa = twa;
        return this;
    }

    /**
     * Get the twa for this response
     *
     * @return a twa value
     */
    public Integer getTwa() {
        return mTwa;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a TimeWeightedAverage response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TimeWeightedAverageResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty TimeWeightedAverage response message object
     */
    public TimeWeightedAverageResponse() {
        // Passes -1 as the internal id. mTwa stays null until setTwa is called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte header. Input under 8 bytes throws ArrayIndexOutOfBoundsException, and
        // exactly 8 bytes leaves nothing for the get below.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The cast sign-extends: 0x80 becomes -128 and 0x7F stays 127. Trailing bytes are not
        // read.
        mTwa = (int) buffer.get();
    }
}
