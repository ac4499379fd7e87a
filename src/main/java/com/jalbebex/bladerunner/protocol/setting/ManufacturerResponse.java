/*
 * Decodes a settings reply that holds a text name. Parse skips the first eight bytes, reads a
 * two-byte big-endian count, then reads that many two-byte characters into mName. The payload
 * constructor calls parse at once, while the no-argument constructor leaves mName null until
 * setName is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ManufacturerResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ManufacturerRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.MANUFACTURER;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private String mName;

    
    public ManufacturerResponse setName(String param) {
        mName = param;
        return this;
    }
    

    public String getName() {
        return mName;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public ManufacturerResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public ManufacturerResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        int offset = 8;

        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        
        /* Name length */
        int mNameLength;
        // The count is unsigned and counts characters, not bytes. For example, bytes 0x00 0x03
        // give 3, so getChar then consumes six more bytes.
        mNameLength = (outputBuffer.get() & 0xff) << 8 | outputBuffer.get() & 0xff;
        
        /* Name */
            StringBuffer mNameStringBuffer = new StringBuffer();
            // Each getChar reads two bytes in the buffer's default big-endian order. If fewer
            // characters remain than the count claims, getChar throws BufferUnderflowException,
            // and a count of zero leaves mName as an empty string.
            for (int i=0; i < mNameLength; i++) {
                mNameStringBuffer.append(outputBuffer.getChar());
            }
            mName = mNameStringBuffer.toString();
            
        
    }
}
