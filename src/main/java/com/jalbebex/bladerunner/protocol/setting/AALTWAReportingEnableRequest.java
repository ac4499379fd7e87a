package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Time Weighted Average (TWA) Reporting Enable Request
 */
public class AALTWAReportingEnableRequest extends SettingsRequest {
    /**
     * Queries whether time weighted average reporting is on. The request holds no data beyond id,
     * type and route.
     */
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALTWAReportingEnableRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_TWA_REPORTING_ENABLE;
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
        // An empty buffer yields a header-only message. Size it to the fields if any are ever
        // written.
        messagePayload = ByteBuffer.allocate (messageSize);

        // The destination is taken from mRoute, inherited from the superclass.
        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
