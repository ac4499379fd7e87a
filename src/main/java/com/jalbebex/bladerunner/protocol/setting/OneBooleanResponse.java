/*
 * Decodes a settings reply that carries a single Boolean. Parse skips the first eight bytes and
 * converts the next byte into mValue through MessageUtility.byteToBoolean. The payload constructor
 * calls parse straight after super, and the no-argument constructor leaves mValue null until
 * setValue stores one.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneBooleanResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = OneBooleanRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BOOLEAN;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Boolean mValue;

    
    public OneBooleanResponse setValue(Boolean param) {
        mValue = param;
        return this;
    }
    

    public Boolean getValue() {
        return mValue;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public OneBooleanResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public OneBooleanResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        // Only the byte at index 8 matters. A null message throws NullPointerException, a short
        // message makes copyOfRange throw, and an eight-byte message leaves get() to throw
        // BufferUnderflowException.
        int offset = 8;

        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        
        /* Value */
        mValue = MessageUtility.byteToBoolean(outputBuffer.get());
            
        
    }
}
