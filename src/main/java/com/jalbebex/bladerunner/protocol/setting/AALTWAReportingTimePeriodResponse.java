/*
 * Decodes the time weighted average reporting time period from a device reply. The two-argument
 * constructor stores the sequence id through SettingsResponse and then parses. The no-argument
 * constructor uses sequence id -1 and leaves mTimePeriod null for setTimePeriod. parse skips the
 * first eight bytes of the frame and joins the next four into one value, most significant byte
 * first.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Time Weighted Average (TWA) Reporting Time Period Response
 */
public class AALTWAReportingTimePeriodResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALTWAReportingTimePeriodRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_TWA_REPORTING_TIME_PERIOD;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Stays null until parse or setTimePeriod assigns it.
     */
    private Long mTimePeriod;



    /**
     * Returns this so the setter can be chained.
     */
    public AALTWAReportingTimePeriodResponse setTimePeriod(Long timePeriod) {mTimePeriod = timePeriod; return this;}
    public Long getTimePeriod() {return mTimePeriod;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * A frame shorter than 12 bytes (8 skipped plus 4 read) makes this constructor throw, because
     * parse runs here.
     */
    public AALTWAReportingTimePeriodResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AALTWAReportingTimePeriodResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The four gets run left to right, so the shifts 24, Short.SIZE (16), Byte.SIZE (8) and 0
        // place the bytes from high to low. For example, bytes 0x00 0x01 0x02 0x03 give
        // 0x00010203, which is 66051.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mTimePeriod = (long) ((messagePayload.get () & 0xFF) << 24) | ((messagePayload.get () & 0xFF) << Short.SIZE) | ((messagePayload.get () & 0xFF) << Byte.SIZE) | (messagePayload.get () & 0xFF);

    }
}
