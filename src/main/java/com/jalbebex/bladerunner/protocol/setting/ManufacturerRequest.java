/*
 * Builds the outgoing request for the SettingEnum.MANUFACTURER setting, which sends no data of its
 * own. toByteArray passes an empty payload, the request message type and the inherited mRoute to
 * MessageUtility.prepareMessage and returns the bytes that call produces.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class ManufacturerRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ManufacturerRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.MANUFACTURER;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
    
    
    
    
    
    
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }    


    public byte[] toByteArray() {
        
        int msgLength = 0;
        
        // Allocating zero bytes gives a zero-length backing array, so prepareMessage receives an
        // empty payload.
        ByteBuffer messagePayload = ByteBuffer.allocate(msgLength);
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
                messagePayload.array(), mRoute);

    }
}
