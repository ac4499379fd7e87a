/*
 * Turns a settings reply that carries one on/off flag into a Boolean. The payload constructor
 * passes the raw bytes to parse, which skips the first eight bytes and converts the next byte into
 * mEnable through MessageUtility.byteToBoolean. The no-argument constructor leaves mEnable null
 * until setEnable is called, and setEnable returns the same object so calls can be chained.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LyncDialToneOnCallPressResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = LyncDialToneOnCallPressRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.LYNC_DIAL_TONE_ON_CALL_PRESS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Boolean mEnable;

    
    public LyncDialToneOnCallPressResponse setEnable(Boolean param) {
        mEnable = param;
        return this;
    }
    

    public Boolean getEnable() {
        return mEnable;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public LyncDialToneOnCallPressResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public LyncDialToneOnCallPressResponse() {
        super(-1);
    }


    /**
     * Parse is public and can be called again on an existing object, which overwrites mEnable.
     */
    public void parse(byte[] message) {

        // Decoding starts at index 8. A null message throws NullPointerException, a message
        // shorter than eight bytes makes copyOfRange throw, and a message of exactly eight bytes
        // leaves get() with nothing to read, so it throws BufferUnderflowException.
        int offset = 8;

        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        
        /* Enable */
        mEnable = MessageUtility.byteToBoolean(outputBuffer.get());
            
        
    }
}
