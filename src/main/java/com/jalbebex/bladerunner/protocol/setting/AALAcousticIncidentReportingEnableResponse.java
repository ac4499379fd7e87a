/*
 * Holds the device's reply stating whether acoustic incident reporting is enabled, as a nullable
 * Boolean. The two-argument constructor stores the sequence id through SettingsResponse and then
 * parses the frame. The no-argument constructor uses sequence id -1 and leaves mEnable null, and
 * setEnable can fill it in. parse skips the first eight bytes and converts the next one with
 * MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Acoustic Incident Reporting Enable Response
 */
public class AALAcousticIncidentReportingEnableResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALAcousticIncidentReportingEnableRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Stays null until parse or setEnable sets it.
     */
    private Boolean mEnable;



    /**
     * Returns this so the setter can be chained after the no-argument constructor.
     */
    public AALAcousticIncidentReportingEnableResponse setEnable(Boolean enable) {mEnable = enable; return this;}
    public Boolean getEnable() {return mEnable;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * Because parse runs here, a frame shorter than nine bytes makes the constructor throw.
     */
    public AALAcousticIncidentReportingEnableResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AALAcousticIncidentReportingEnableResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The payload begins at offset 8. For example, a 9-byte frame yields a one-byte buffer
        // whose byte becomes mEnable. An 8-byte frame gives an empty buffer, and the get below
        // throws BufferUnderflowException.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mEnable = MessageUtility.byteToBoolean (messagePayload.get ());

    }
}
