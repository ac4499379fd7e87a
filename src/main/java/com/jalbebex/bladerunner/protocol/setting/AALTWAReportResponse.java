/*
 * Represents the device's answer for the time weighted average report setting. It keeps no decoded
 * fields, only the sequence id held by SettingsResponse. The two-argument constructor records the
 * sequence id and runs parse on the raw frame. The no-argument constructor uses -1 and does not
 * parse.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Time Weighted Average (TWA) Report Response
 */
public class AALTWAReportResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALTWAReportRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_TWA_REPORT;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;


    //for overriding purposes
    public int getBladerunnerMessageId (){
        // Returns the numeric id field of AAL_TWA_REPORT, so a caller holding only the base type
        // gets this message's id.
        return MESSAGE_ID.id;
    }

    /**
     * Any exception from parse comes out of this constructor, because parsing happens during
     * construction.
     */
    public AALTWAReportResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AALTWAReportResponse() {
        super(-1);
    }


    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The frame must be at least 8 bytes long; a shorter array makes copyOfRange throw.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
    }

}
