package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Time Weighted Average (TWA) Reporting Time Period Request
 */
public class AALTWAReportingTimePeriodRequest extends SettingsRequest {
    /**
     * Requests the time weighted average reporting period. The request has no parameters, so the
     * payload is empty.
     */
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALTWAReportingTimePeriodRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_TWA_REPORTING_TIME_PERIOD;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }


    /**
     * Converts the Settings contents to a byte array.
     *
     * @return byte[]
     */
    @Override
    public byte[] toByteArray(){
        ByteBuffer messagePayload;
        //allocate buffer for message
        int messageSize = 0;
        // Zero capacity gives an empty payload array. Increase messageSize if any fields are
        // added.
        messagePayload = ByteBuffer.allocate (messageSize);

        // Builds the frame addressed by the inherited mRoute.
        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
