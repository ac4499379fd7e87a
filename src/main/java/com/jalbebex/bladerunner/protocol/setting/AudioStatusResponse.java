/*
 * Holds the reply to an audio status request as four small integers: codec, port, speaker gain and
 * mic gain. The frame constructor decodes them at once through parse. The no-argument constructor
 * passes internal id -1 and leaves every field null until the chained setters or parse fill them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class AudioStatusResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = AudioStatusRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.AUDIO_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Integer mCodec;
    private Integer mPort;
    private Integer mSpeakerGain;
    private Integer mMicGain;

    public AudioStatusResponse setCodec(final Integer codec) {
        mCodec = codec;
        return this;
    }

    public Integer getCodec() {
        return mCodec;
    }

    public AudioStatusResponse setPort(final Integer port) {
        mPort = port;
        return this;
    }

    public Integer getPort() {
        return mPort;
    }

    public AudioStatusResponse setSpeakerGain(final Integer speakerGain) {
        mSpeakerGain = speakerGain;
        return this;
    }

    public Integer getSpeakerGain() {
        return mSpeakerGain;
    }

    public AudioStatusResponse setMicGain(final Integer micGain) {
        mMicGain = micGain;
        return this;
    }

    public Integer getMicGain() {
        return mMicGain;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public AudioStatusResponse(final int internalId, final byte[] message) {
        super(internalId);
        parse(message);
    }

    public AudioStatusResponse() {
        super(-1);
    }

    public void parse(final byte[] message) {
        // payload starts after the first 8 bytes
        int start = 8;
        // A frame under 8 bytes makes copyOfRange throw, and fewer than 4 payload bytes make get()
        // throw BufferUnderflowException. Any bytes past the fourth are ignored.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // The cast sign-extends, so a payload byte from 0x80 to 0xFF comes out negative; for
        // example, 0xFF gives -1. The same holds for the three reads below.
        mCodec = (int)byteBuffer.get();
        mPort = (int)byteBuffer.get();
        mSpeakerGain = (int)byteBuffer.get();
        mMicGain = (int)byteBuffer.get();
    }

}
