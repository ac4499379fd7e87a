package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TONE_CONTROLS with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class ToneControlsResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = ToneControlsRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TONE_CONTROLS;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Sized by the 2-byte prefix, 0 to 65535 entries of one byte each. The setter and getter hand
     * over the same array, not a copy.
     */
    private byte[] mToneLevels = null;  //[Repetitive: bytes:1, length:2 N]

    /**
     * Set the toneLevels for this response
     *
     * @param toneLevels the toneLevels value
     * @return a reference to this ToneControlsResponse object
     */
    public ToneControlsResponse setToneLevels(byte[] toneLevels) {
        mToneLevels = toneLevels;
        return this;
    }

    /**
     * Get the toneLevels for this response
     *
     * @return a toneLevels value
     */
    public byte[] getToneLevels() {
        return mToneLevels;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a ToneControls response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public ToneControlsResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty ToneControls response message object
     */
    public ToneControlsResponse() {
        // Uses -1 as the internal id. mToneLevels stays null until setToneLevels is called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Drops the 8-byte header. Input under 8 bytes throws ArrayIndexOutOfBoundsException
        // before any field is read.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The high byte comes first, so 0x00 0x05 gives 5 levels. Without the masks a byte of 0xFF
        // would sign-extend and corrupt the count.
        int mToneLevelsLength = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);

        // A zero count yields an empty array. A count larger than the remaining bytes throws
        // BufferUnderflowException inside the loop.
        mToneLevels = new byte[mToneLevelsLength];
        for (int i = 0; i < mToneLevelsLength; i++) {
            mToneLevels[i] = buffer.get();
        }
    }
}
