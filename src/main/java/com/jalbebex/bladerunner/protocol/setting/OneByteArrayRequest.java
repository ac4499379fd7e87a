/*
 * Builds the outgoing request for the SettingEnum.ONE_BYTE_ARRAY setting, which has no parameters.
 * toByteArray hands MessageUtility.prepareMessage the id, the request type, an empty payload and
 * the inherited mRoute, and returns the bytes that come back.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class OneByteArrayRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = OneByteArrayRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BYTE_ARRAY;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
    
    
    
    
    
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }    


    public byte[] toByteArray() {
        
        int msgLength = 0;
        
        // Allocating zero bytes yields a zero-length backing array, so the payload passed on is
        // empty.
        ByteBuffer messagePayload = ByteBuffer.allocate(msgLength);
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
                messagePayload.array(), mRoute);

    }
}
