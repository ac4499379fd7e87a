/*
 * Decodes a settings reply that carries one byte as an Integer. Parse skips the first eight bytes
 * and widens the next byte into mValue. The payload constructor parses at once, while the
 * no-argument constructor leaves mValue null until the chaining setValue is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneByteResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = OneByteRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_BYTE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Integer mValue;

    
    public OneByteResponse setValue(Integer param) {
        mValue = param;
        return this;
    }
    

    public Integer getValue() {
        return mValue;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public OneByteResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public OneByteResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        int offset = 8;

        // The cast sign-extends, so values run from -128 to 127. For example, 0x7F gives 127 and
        // 0xFF gives -1. An eight-byte message leaves nothing to read, and get() throws
        // BufferUnderflowException.
        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        /* Value (1 byte) */
        mValue = (int) outputBuffer.get();
        
    }

}
