/*
 * Builds the request that asks the device for its A2DP-enabled setting. The request has no fields
 * of its own. toByteArray passes four things to MessageUtility.prepareMessage, which returns the
 * bytes to send: the fixed setting id, the settings-request message type, an empty payload and the
 * inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * A2DP is Enabled Request
 */
public class A2DPIsEnabledRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public final static String TAG = A2DPIsEnabledRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.A2DP_IS_ENABLED;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    //for overriding purposes
    public int getBladerunnerMessageId (){
        // Returns the numeric id field of the A2DP_IS_ENABLED enum constant, so a caller holding
        // only the base type still gets this message's id.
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
        // A size of zero gives a zero-length payload array, because this query sends no parameters
        // beyond the id, type and route.
        messagePayload = ByteBuffer.allocate (messageSize);
        return MessageUtility.prepareMessage (MESSAGE_ID, MESSAGE_TYPE, messagePayload.array(), this.mRoute);
    }

}
