/*
 * Holds the device's reply stating whether time weighted average reporting is enabled, as a
 * nullable Boolean. The two-argument constructor passes the sequence id to SettingsResponse and
 * then parses the frame. The no-argument constructor uses sequence id -1 and leaves mEnable null
 * until setEnable is called. parse skips eight bytes and converts the next one with
 * MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Time Weighted Average (TWA) Reporting Enable Response
 */
public class AALTWAReportingEnableResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALTWAReportingEnableRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_TWA_REPORTING_ENABLE;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Null until parse or setEnable sets it, so unboxing getEnable needs a null check.
     */
    private Boolean mEnable;



    /**
     * Returns this to allow chaining after the no-argument constructor.
     */
    public AALTWAReportingEnableResponse setEnable(Boolean enable) {mEnable = enable; return this;}
    public Boolean getEnable() {return mEnable;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * Parsing runs inside the constructor, so a truncated frame fails construction.
     */
    public AALTWAReportingEnableResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AALTWAReportingEnableResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The payload starts at offset 8 and one byte is read. A frame of 8 bytes or fewer makes
        // either copyOfRange or the get below throw.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mEnable = MessageUtility.byteToBoolean (messagePayload.get ());

    }
}
