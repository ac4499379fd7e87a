package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TWO_STRINGS with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TwoStringsResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TwoStringsRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TWO_STRINGS;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Sent as a 2-byte count of UTF-16 chars, then those chars at 2 bytes each.
     */
    private String mFirstValue = null;  //[length:2, Unicode:N]
    /**
     * Same layout, starting right after the last char of the first value.
     */
    private String mSecondValue = null;  //[length:2, Unicode:N]

    /**
     * Set the firstValue for this response
     *
     * @param firstValue the firstValue value
     * @return a reference to this TwoStringsResponse object
     */
    public TwoStringsResponse setFirstValue(String firstValue) {
        mFirstValue = firstValue;
        return this;
    }

    /**
     * Get the firstValue for this response
     *
     * @return a firstValue value
     */
    public String getFirstValue() {
        return mFirstValue;
    }

    /**
     * Set the secondValue for this response
     *
     * @param secondValue the secondValue value
     * @return a reference to this TwoStringsResponse object
     */
    public TwoStringsResponse setSecondValue(String secondValue) {
        mSecondValue = secondValue;
        return this;
    }

    /**
     * Get the secondValue for this response
     *
     * @return a secondValue value
     */
    public String getSecondValue() {
        return mSecondValue;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a TwoStrings response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TwoStringsResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty TwoStrings response message object
     */
    public TwoStringsResponse() {
        // Passes -1 as the internal id. Both strings stay null until their setters are called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte header. Input under 8 bytes throws ArrayIndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The count is in chars, not bytes: 0x00 0x03 means 3 chars, which take 6 bytes. It is
        // unsigned, 0 to 65535, and 0 gives an empty string.
        int mFirstValueLength = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);

        StringBuffer mFirstValueStringBuffer = new StringBuffer();
        for (int i = 0; i < mFirstValueLength; i++) {
            // getChar reads two bytes in the buffer's default big-endian order, so 0x00 0x41
            // becomes 'A'. If the data runs out, it throws BufferUnderflowException.
            mFirstValueStringBuffer.append(buffer.getChar());
        }
        mFirstValue = mFirstValueStringBuffer.toString();
        // This read is only right after the first loop has used up all its chars, because the
        // second field begins where the first ends.
        int mSecondValueLength = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);

        StringBuffer mSecondValueStringBuffer = new StringBuffer();
        for (int i = 0; i < mSecondValueLength; i++) {
            mSecondValueStringBuffer.append(buffer.getChar());
        }
        mSecondValue = mSecondValueStringBuffer.toString();
    }
}
