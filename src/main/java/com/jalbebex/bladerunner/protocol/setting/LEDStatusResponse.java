package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Reply listing LED indication values, each an unsigned 16-bit number.
 */
public class LEDStatusResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    /**
     * TAG carries the request class name to group request and reply in logs.
     */
    public static final String TAG = LEDStatusRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LED_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private int[] mLEDIndication;

    public LEDStatusResponse setLEDIndication(int[] lEDIndication) {
        mLEDIndication = lEDIndication;
        return this;
    }

    public int[] getLEDIndication() {
        return mLEDIndication;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Constructor
     *
     * @param internalId internal message id
     * @param message bytes describing the data for parsing
     */
    public LEDStatusResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public LEDStatusResponse() {
        super(-1);
    }

    /**
     * Parse response
     *
     * @param message response as array of bytes ready for parsing
     */
    public void parse ( byte[] message ) {
        // Field data starts after the 8-byte prologue
        final int prologueLength = 8;
        // Skips the 8-byte prologue; messages shorter than that throw.
        byte[] fieldBuffer = Arrays.copyOfRange(message, prologueLength, message.length);
        ByteBuffer bb = ByteBuffer.wrap(fieldBuffer);
        // Unsigned big-endian count of entries; 0 gives an empty array.
        int mLEDIndicationLength = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mLEDIndication = new int[mLEDIndicationLength];
        for (int i = 0; i < mLEDIndicationLength; i++) {
            // Two bytes per entry, big-endian: 0x01 0x00 gives 256. A short buffer throws
            // BufferUnderflowException.
            mLEDIndication[i] = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        }
    }
}
