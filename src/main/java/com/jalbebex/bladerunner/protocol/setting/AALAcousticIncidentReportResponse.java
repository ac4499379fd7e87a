/*
 * Represents the device's answer for the acoustic incident report setting. It stores no decoded
 * values, only the sequence id held by SettingsResponse. The two-argument constructor records the
 * sequence id and then runs parse on the raw frame. The no-argument constructor uses sequence id
 * -1 and does no parsing.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Acoustic Incident Report Response
 */
public class AALAcousticIncidentReportResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALAcousticIncidentReportRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_ACOUSTIC_INCIDENT_REPORT;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * Parsing happens during construction, so any exception from parse comes out of this
     * constructor.
     */
    public AALAcousticIncidentReportResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AALAcousticIncidentReportResponse() {
        // Sequence id -1 marks an instance that was not built from a received frame.
        super(-1);
    }


    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // Requires a frame of at least 8 bytes; for a shorter array copyOfRange throws, because
        // its start index would be past the end.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
    }

}
