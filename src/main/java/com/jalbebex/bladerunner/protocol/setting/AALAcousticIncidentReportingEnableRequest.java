/*
 * Builds the request that reads whether acoustic incident reporting is enabled. It has no
 * parameters. toByteArray combines the fixed setting id, the settings-request type, an empty
 * payload and the inherited mRoute through MessageUtility.prepareMessage, which returns the frame
 * to send.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Acoustic Incident Reporting Enable Request
 */
public class AALAcousticIncidentReportingEnableRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALAcousticIncidentReportingEnableRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    //for overriding purposes
    public int getBladerunnerMessageId (){
        // Returns the numeric id field of AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE, so a caller
        // holding only the base type gets the matching id.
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
        // An allocation of zero bytes yields an empty payload, since this query sends no value.
        messagePayload = ByteBuffer.allocate (messageSize);

        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
