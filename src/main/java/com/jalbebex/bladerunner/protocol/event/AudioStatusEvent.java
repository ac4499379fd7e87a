package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Headset Control: Updates the status of the audio path and related parameters.
 */
public class AudioStatusEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AudioStatusEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.AUDIO_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mCodec;
    private Integer mPort;
    private Integer mSpeakerGain;
    private Integer mMicGain;

    public AudioStatusEvent setCodec(Integer codec) {
        mCodec = codec;
        return this;
    }

    public Integer getCodec() {
        return mCodec;
    }

    public AudioStatusEvent setPort(Integer port) {
        mPort = port;
        return this;
    }

    public Integer getPort() {
        return mPort;
    }

    public AudioStatusEvent setSpeakerGain(Integer speakerGain) {
        this.mSpeakerGain = speakerGain;
        return this;
    }

    public Integer getSpeakerGain() {
        return mSpeakerGain;
    }

    public AudioStatusEvent setMicGain(Integer micGain) {
        this.mMicGain = micGain;
        return this;
    }

    public Integer getMicGain() {
        return mMicGain;
    }


    /**
     * Return the Bladerunner integer identifier mapped from event enumeration
     * @return bladerunner integer identifier
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    /**
     * Convenience constructor to create an empty event message and set parameters manually
     */
    public AudioStatusEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public AudioStatusEvent(final byte[] message) {
        parse(message);
    }

    /**
     * The payload is four single signed bytes in fixed order: codec, port, speaker gain, mic gain.
     * Each value ranges from -128 to 127, and there are no length or type checks.
     */
    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        // The copy starts after the 8-byte header. A message shorter than 8 bytes makes
        // copyOfRange throw.
        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // A short payload throws BufferUnderflowException here or on a later read, and fields read
        // before that point stay assigned.
        mCodec = (int) bbMessage.get();
        mPort = (int) bbMessage.get();
        mSpeakerGain = (int) bbMessage.get();
        mMicGain = (int) bbMessage.get();
    }
}
