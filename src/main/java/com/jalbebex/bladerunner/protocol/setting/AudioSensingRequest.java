/*
 * Builds the request that reads the audio sensing setting. It carries no parameters. toByteArray
 * passes the fixed setting id, the settings-request type, an empty payload and the inherited
 * mRoute to MessageUtility.prepareMessage, which returns the bytes to send.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Audio Sensing Request
 */
public class AudioSensingRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AudioSensingRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.AUDIO_SENSING;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    //for overriding purposes
    public int getBladerunnerMessageId (){
        // Returns the numeric id field of the AUDIO_SENSING constant, so a caller holding only the
        // base type gets this message's id.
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
        // Zero capacity means array() yields an empty byte array, so the frame holds only what
        // prepareMessage builds.
        messagePayload = ByteBuffer.allocate (messageSize);

        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
