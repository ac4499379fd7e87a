/*
 * Holds the device's answer for the audio sensing setting in mAudioSensing, a nullable Boolean.
 * The two-argument constructor stores the sequence id through SettingsResponse and then parses the
 * raw frame. The no-argument constructor uses sequence id -1 and leaves the value null until
 * setAudioSensing is called. parse drops the first eight bytes and converts the next byte with
 * MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio Sensing Response
 */
public class AudioSensingResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AudioSensingRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AUDIO_SENSING;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Null until parse or setAudioSensing assigns it, so callers unboxing the getter must handle
     * null.
     */
    private Boolean mAudioSensing;



    /**
     * Returns this so the setter can be chained.
     */
    public AudioSensingResponse setAudioSensing(Boolean audioSensing) {mAudioSensing = audioSensing; return this;}
    public Boolean getAudioSensing() {return mAudioSensing;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * Because parse runs here, a frame of fewer than nine bytes makes construction throw.
     */
    public AudioSensingResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AudioSensingResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The payload starts at offset 8, so a 9-byte frame yields exactly the one byte read
        // below. A frame shorter than 8 bytes makes copyOfRange throw, and exactly 8 bytes leads
        // to BufferUnderflowException on the get.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mAudioSensing = MessageUtility.byteToBoolean (messagePayload.get ());

    }
}
