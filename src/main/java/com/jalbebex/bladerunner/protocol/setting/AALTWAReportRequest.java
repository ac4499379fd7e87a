package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Time Weighted Average (TWA) Report Request
 */
public class AALTWAReportRequest extends SettingsRequest {
    /**
     * Requests the time weighted average report. The query has no parameters, so the payload is
     * empty.
     */
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALTWAReportRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_TWA_REPORT;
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
        // The zero-length buffer gives an empty payload array, making the message header only.
        messagePayload = ByteBuffer.allocate (messageSize);

        // Frames the id and type for the route in the inherited mRoute.
        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
