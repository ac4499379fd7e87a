/*
 * Builds the request that reads the anti-startle setting. It has no parameters. toByteArray sends
 * the fixed setting id, the settings-request type, an empty payload and the inherited mRoute
 * through MessageUtility.prepareMessage, which returns the outgoing bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Anti-Startle Request
 */
public class AntiStartleRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AntiStartleRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.ANTI_STARTLE;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    //for overriding purposes
    public int getBladerunnerMessageId (){
        // Returns the numeric id field of the ANTI_STARTLE constant, so a caller holding only the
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
        // A capacity of zero gives an empty payload array, since this query carries no value.
        messagePayload = ByteBuffer.allocate (messageSize);

        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
