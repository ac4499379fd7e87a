/*
 * Decodes a settings reply that carries a four-byte integer. Parse skips the first eight bytes and
 * reads the next four into mValue. The payload constructor calls parse immediately, and the
 * no-argument constructor leaves mValue null until setValue is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneIntResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = OneIntRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_INT;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Integer mValue;

    
    public OneIntResponse setValue(Integer param) {
        mValue = param;
        return this;
    }
    

    public Integer getValue() {
        return mValue;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public OneIntResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public OneIntResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        int offset = 8;

        // getInt is signed and uses the buffer's default big-endian order. For example, 0x00 0x00
        // 0x01 0x00 gives 256 and 0xFF 0xFF 0xFF 0xFF gives -1. Fewer than four remaining bytes
        // throw BufferUnderflowException.
        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        /* Value */
        mValue = outputBuffer.getInt();
        
    }
}
