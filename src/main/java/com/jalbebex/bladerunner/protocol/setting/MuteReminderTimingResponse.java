/*
 * Decodes a settings reply that carries a seconds value as an Integer. Parse skips the first eight
 * bytes and combines the next two bytes, high byte first, into mSeconds. The payload constructor
 * runs parse at once, while the no-argument constructor leaves mSeconds null until setSeconds is
 * called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MuteReminderTimingResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = MuteReminderTimingRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.MUTE_REMINDER_TIMING;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Integer mSeconds;

    
    public MuteReminderTimingResponse setSeconds(Integer param) {
        mSeconds = param;
        return this;
    }
    

    public Integer getSeconds() {
        return mSeconds;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public MuteReminderTimingResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public MuteReminderTimingResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        int offset = 8;

        // Masking each byte with 0xff keeps the result unsigned in the range 0 to 65535. For
        // example, bytes 0x01 0x2C give 1*256 + 44 = 300, and fewer than two bytes after the
        // offset throw BufferUnderflowException.
        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        /* Seconds (2 bytes) */
        mSeconds = (outputBuffer.get() & 0xff) << 8 | outputBuffer.get() & 0xff;
        
    }
}
