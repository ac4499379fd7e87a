/*
 * Decodes the reply to a single NVRAM configuration read into a byte array whose length the reply
 * itself states. parse skips the first 8 bytes of the message, reads a two-byte length, then
 * copies that many bytes. The constructor that takes a message runs parse at once, while the
 * no-argument one passes -1 and leaves the array null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Single NVRAM Configuration Read (Response)
 */
public class SingleNVRAMConfigurationReadResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SingleNVRAMConfigurationReadRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SINGLE_NVRAM_CONFIGURATION_READ;
    public static final com.jalbebex.bladerunner.protocol.MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //
    // Setters & Getters
    //
    private byte[] mNvramConfiguration;

    /**
     * Stores the caller's array itself, not a copy, and the getter hands out that same array.
     */
    public SingleNVRAMConfigurationReadResponse setNvramConfiguration(byte[] nvramConfiguration) {
        this.mNvramConfiguration = nvramConfiguration;
        return this;
    }

    public byte[] getNvramConfiguration() { return this.mNvramConfiguration; }

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public SingleNVRAMConfigurationReadResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public SingleNVRAMConfigurationReadResponse() { super(-1); }

    public void parse(byte[] message) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        int mNvramConfigurationLength;
        // The two length bytes form an unsigned big-endian value from 0 to 65535; for example,
        // 0x01 0x02 gives 258. Masking with 0xff stops a byte such as 0x80 from turning negative.
        mNvramConfigurationLength = byteBuffer.get() & 0xff;
        mNvramConfigurationLength = (mNvramConfigurationLength << 8) | (byteBuffer.get() & 0xff);
        // A length of zero yields an empty array. If fewer bytes follow than the length says, the
        // loop throws BufferUnderflowException partway through.
        mNvramConfiguration = new byte[mNvramConfigurationLength];
        for (int i = 0 ; i < mNvramConfigurationLength ; i++) {
            mNvramConfiguration[i] = byteBuffer.get();
        }
    }
}
