/*
 * Decodes a settings reply that holds a length-prefixed byte array. Parse skips the first eight
 * bytes, reads a two-byte unsigned big-endian length, allocates mValue at that size and copies
 * that many following bytes into it. setValue and getValue store and return the same array
 * reference without copying it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneByteArrayResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = OneByteArrayRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BYTE_ARRAY;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private byte[] mValue;

    
    public OneByteArrayResponse setValue(byte[] param) {
        mValue = param;
        return this;
    }
    

    public byte[] getValue() {
        return mValue;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public OneByteArrayResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public OneByteArrayResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        int offset = 8;

        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        
        /* Value length */
        int mValueLength;
        // Length bytes 0x00 0x04 give 4, so the next four bytes fill mValue. Bytes 0x00 0x00
        // produce an empty array rather than null.
        mValueLength = (outputBuffer.get() & 0xff) << 8 | outputBuffer.get() & 0xff;
        
        /* Value */
        mValue = new byte[mValueLength];
            // If fewer bytes follow than the length claims, get() throws BufferUnderflowException
            // partway through, after mValue has already been replaced by the new array.
            for (int i=0; i < mValueLength; i++) {
                mValue[i] = outputBuffer.get();
            }
            
        
    }
}
