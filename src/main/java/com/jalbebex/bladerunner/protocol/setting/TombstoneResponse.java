package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TOMBSTONE with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TombstoneResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TombstoneRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TOMBSTONE;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Holds exactly as many bytes as the 2-byte prefix gives. The setter and getter pass the array
     * reference itself, so changes made through it show in this object.
     */
    private byte[] mCrashDump = null;  //[Repetitive: bytes:1, length:2 N]

    /**
     * Set the crashDump for this response
     *
     * @param crashDump the crashDump value
     * @return a reference to this TombstoneResponse object
     */
    public TombstoneResponse setCrashDump(byte[] crashDump) {
        mCrashDump = crashDump;
        return this;
    }

    /**
     * Get the crashDump for this response
     *
     * @return a crashDump value
     */
    public byte[] getCrashDump() {
        return mCrashDump;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a Tombstone response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TombstoneResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty Tombstone response message object
     */
    public TombstoneResponse() {
        // Uses -1 as the internal id. mCrashDump stays null until setCrashDump is called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // Unsigned big-endian count. The left get() runs first and gives the high byte, so 0x01
        // 0x02 means 258. The masks stop 0x80 from turning the count negative.
        int mCrashDumpLength = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);

        // A count of 0 gives an empty array, not null. If fewer bytes follow than the count, get()
        // throws BufferUnderflowException.
        mCrashDump = new byte[mCrashDumpLength];
        for (int i = 0; i < mCrashDumpLength; i++) {
            mCrashDump[i] = buffer.get();
        }
    }
}
