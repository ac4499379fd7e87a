/*
 * Carries a voice recognition id from an event message, set through the chaining setter or decoded
 * by parse from the two bytes that follow an 8-byte offset.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VoiceRecognitionTestEventEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = VoiceRecognitionTestEventEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.VOICE_RECOGNITION_TEST_EVENT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mVoiceRecognitonId;

    public VoiceRecognitionTestEventEvent setVoiceRecognitonId(Integer voiceRecognitonId){
        this.mVoiceRecognitonId = voiceRecognitonId;

        return this;
    }

    public Integer getVoiceRecognitonId() {
        return mVoiceRecognitonId;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public VoiceRecognitionTestEventEvent(byte[] message){
        parse(message);
    }

    public VoiceRecognitionTestEventEvent() {

    }

    @Override
    public void parse(byte[] message) {
        // A message of fewer than 10 bytes makes either copyOfRange or getShort throw.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        // getShort reads big-endian and signed, so 0x00 0x2A gives 42 but 0xFF 0xFF gives -1,
        // unlike the masked unsigned lengths read elsewhere.
        mVoiceRecognitonId = (int)byteBuffer.getShort();
    }


}
