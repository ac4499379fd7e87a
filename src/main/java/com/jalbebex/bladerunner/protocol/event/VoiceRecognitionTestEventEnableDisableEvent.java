/*
 * Holds one enable flag from an event message, set through the chaining setter or decoded by parse
 * from the first payload byte after an 8-byte offset.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VoiceRecognitionTestEventEnableDisableEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = VoiceRecognitionTestEventEnableDisableEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    /**
     * Boxed Boolean, so it reads null until the setter or parse assigns it.
     */
    private Boolean mVoiceRecogntionEventEnable;

    public VoiceRecognitionTestEventEnableDisableEvent setVoiceRecogntionEventEnable(Boolean voiceRecogntionEventEnable){
        this.mVoiceRecogntionEventEnable = voiceRecogntionEventEnable;

        return this;
    }

    public Boolean getVoiceRecogntionEventEnable() {
        return mVoiceRecogntionEventEnable;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Decodes immediately; with a message of exactly 8 bytes there is nothing left to read, get
     * throws BufferUnderflowException, and no object is returned.
     */
    public VoiceRecognitionTestEventEnableDisableEvent(byte[] message){
        parse(message);
    }

    public VoiceRecognitionTestEventEnableDisableEvent() {

    }

    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        // The byte-to-boolean mapping is left to MessageUtility, and any bytes after the first are
        // ignored.
        mVoiceRecogntionEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }


}
