/*
 * Builds the request for the acoustic incident report setting. It carries no parameters.
 * toByteArray sends the fixed setting id, the settings-request type, an empty payload and the
 * inherited mRoute through MessageUtility.prepareMessage, which returns the bytes to send.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Acoustic Incident Report (AIR) Request
 */
public class AALAcousticIncidentReportRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AALAcousticIncidentReportRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AAL_ACOUSTIC_INCIDENT_REPORT;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    //for overriding purposes
    public int getBladerunnerMessageId (){
        // Returns the numeric id field of the AAL_ACOUSTIC_INCIDENT_REPORT constant, so a caller
        // holding only the base type gets this message's id.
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
        // Zero capacity means array() returns an empty byte array, so the outgoing message holds
        // only what prepareMessage adds.
        messagePayload = ByteBuffer.allocate (messageSize);

        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
