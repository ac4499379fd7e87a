package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TIME_WEIGHTED_AVERAGE_PERIOD with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TimeWeightedAveragePeriodResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TimeWeightedAveragePeriodRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_WEIGHTED_AVERAGE_PERIOD;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Holds the first payload byte as a signed value from -128 to 127. It stays null until parse
     * or setTwa runs.
     */
    private Integer mTwa = null;  //[bytes:1]

    /**
     * Set the twa for this response
     *
     * @param twa the twa value
     * @return a reference to this TimeWeightedAveragePeriodResponse object
     */
    public TimeWeightedAveragePeriodResponse setTwa(Integer twa) {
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
     * Construct a TimeWeightedAveragePeriod response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TimeWeightedAveragePeriodResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty TimeWeightedAveragePeriod response message object
     */
    public TimeWeightedAveragePeriodResponse() {
        // Passes -1 as the internal id. Every field stays null until a setter is called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // The payload starts after an 8-byte header. A message shorter than 8 bytes throws
        // ArrayIndexOutOfBoundsException here, and one of exactly 8 bytes throws
        // BufferUnderflowException on the read below.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The cast sign-extends, so byte 0xFF reads as -1, not 255. Any bytes after the first are
        // ignored.
        mTwa = (int) buffer.get();
    }
}
