/*
 * Decodes the mute tone volume reply: parse skips the first 8 bytes and stores the next byte as an
 * Integer, which getMuteToneVolume returns. The two-argument constructor parses at once, while the
 * no-argument one leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetMuteToneVolumeResponse extends SettingsResponse {
    public static final String TAG = GetMuteToneVolumeRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_MUTE_TONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // Mute Tone Volume
    private Integer mMuteToneVolume;

    public GetMuteToneVolumeResponse setMuteToneVolume(final Integer muteToneVolume) {
        mMuteToneVolume = muteToneVolume;

        return this;
    }

    public Integer getMuteToneVolume() {
        return mMuteToneVolume;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetMuteToneVolumeResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public GetMuteToneVolumeResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        final int SERIAL_POSITION = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, SERIAL_POSITION, message.length));

        // The byte is sign-extended, so 0x05 gives 5 but 0xF0 gives -16; any bytes after it are
        // ignored, and a message with nothing past offset 8 makes get throw
        // BufferUnderflowException.
        mMuteToneVolume = (int) byteBuffer.get();
    }
}
