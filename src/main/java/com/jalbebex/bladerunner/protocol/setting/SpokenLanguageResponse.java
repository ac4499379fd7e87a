/*
 * Decodes the reply to a spoken language request into one numeric language id. parse skips the
 * first 8 bytes of the message and joins the next two bytes. The constructor that takes a message
 * parses at once, while the no-argument one passes -1 and leaves the id null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Spoken Language (Response)
 */
public class SpokenLanguageResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SpokenLanguageRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SPOKEN_LANGUAGE;
    public static final com.jalbebex.bladerunner.protocol.MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //
    // Setters & Getters
    //
    private Integer mLanguageId;

    public SpokenLanguageResponse setLanguageId(Integer languageId) {
        this.mLanguageId = languageId;
        return this;
    }

    public Integer getLanguageId() { return this.mLanguageId; }

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public SpokenLanguageResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public SpokenLanguageResponse() { super(-1); }

    public void parse(byte[] message) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The two bytes combine big-endian into an unsigned value from 0 to 65535; for example,
        // 0x04 0x09 gives 1033. Java evaluates the left get first, so it supplies the high byte.
        // The 0xFF masks stop a byte such as 0x90 from sign-extending.
        mLanguageId = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
    }
}
