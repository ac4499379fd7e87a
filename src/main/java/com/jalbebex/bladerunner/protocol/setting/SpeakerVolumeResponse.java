/*
 * Decodes the reply to a speaker volume request into a value type and a volume. parse takes the
 * message from byte 8 and reads one byte, then a two-byte value. The constructor that takes a
 * message parses immediately, and the no-argument one passes -1 and leaves both fields null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Speaker Volume (Response)
 */
public class SpeakerVolumeResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SpeakerVolumeRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SPEAKER_VOLUME;
    public static final com.jalbebex.bladerunner.protocol.MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //
    // Setters & Getters
    //
    private Integer mVolumeValueType;
    private Integer mVolume;

    public SpeakerVolumeResponse setVolumeValueType(Integer volumeValueType) {
        this.mVolumeValueType = volumeValueType;
        return this;
    }

    public Integer getVolumeValueType() { return this.mVolumeValueType; }

    public SpeakerVolumeResponse setVolume(Integer volume) {
        this.mVolume = volume;
        return this;
    }

    public Integer getVolume() { return this.mVolume; }

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public SpeakerVolumeResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }
    public SpeakerVolumeResponse() { super(-1); }

    /**
     * Needs at least 11 bytes of message, the 8 skipped plus 3; fewer make it throw.
     */
    public void parse(byte[] message) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The byte is cast from a signed value, so 0xFF reads as -1.
        mVolumeValueType = (int) byteBuffer.get();
        // This is a big-endian signed short: 0x00 0x64 gives 100, while 0x80 0x00 gives -32768.
        mVolume = (int) byteBuffer.getShort();
    }
}
