/*
 * Decodes the device's two acoustic incident thresholds from a reply frame. The two-argument
 * constructor stores the sequence id in SettingsResponse and then parses. The no-argument
 * constructor uses sequence id -1 and leaves both values null for the setters. parse skips the
 * first eight bytes and reads three payload bytes: one for the gain threshold, then two for the
 * time threshold.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * AAL Acoustic Incident Reporting Thresholds Response
 */
public class AALAcousticIncidentReportingThresholdsResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALAcousticIncidentReportingThresholdsRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_ACOUSTIC_INCIDENT_REPORTING_THRESHOLDS;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Read from a single signed byte, so its range is -128 to 127.
     */
    private Integer mGainThreshold;
    /**
     * Built from two unsigned bytes, so its range is 0 to 65535.
     */
    private Integer mTimeThreshold;



    /**
     * Both setters return this so they can be chained, for example
     * setGainThreshold(5).setTimeThreshold(300).
     */
    public AALAcousticIncidentReportingThresholdsResponse setGainThreshold(Integer gainThreshold) {mGainThreshold = gainThreshold; return this;}
    public Integer getGainThreshold() {return mGainThreshold;}
    public AALAcousticIncidentReportingThresholdsResponse setTimeThreshold(Integer timeThreshold) {mTimeThreshold = timeThreshold; return this;}
    public Integer getTimeThreshold() {return mTimeThreshold;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    public AALAcousticIncidentReportingThresholdsResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AALAcousticIncidentReportingThresholdsResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // A frame needs at least 11 bytes: 8 skipped plus 3 read. With fewer, copyOfRange or a
        // later get throws.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mGainThreshold = Integer.valueOf (messagePayload.get ());
            // Java evaluates the operands left to right, so the first get is the high byte.
            // Masking with 0xFF stops sign extension. For example, bytes 0x01 and 0x2C give (1 <<
            // 8) | 44 = 300.
            this.mTimeThreshold = ((messagePayload.get () & 0xFF) << Byte.SIZE) | (messagePayload.get () & 0xFF);

    }
}
