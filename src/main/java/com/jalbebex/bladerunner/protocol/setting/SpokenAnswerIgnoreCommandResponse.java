/*
 * Decodes the reply to a SpokenAnswer ignore command request into a single enable flag. parse
 * skips the first 8 bytes and turns the next byte into a Boolean with
 * MessageUtility.byteToBoolean. The constructor that takes a message parses at once, while the
 * no-argument one passes -1 and leaves the flag null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SpokenAnswer Ignore Command (Response)
 */
public class SpokenAnswerIgnoreCommandResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SpokenAnswerIgnoreCommandRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SPOKEN_ANSWER_IGNORE_COMMAND;
    public static final com.jalbebex.bladerunner.protocol.MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //
    // Setters & Getters
    //
    private Boolean mEnable;

    public SpokenAnswerIgnoreCommandResponse setEnable(Boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public Boolean getEnable() { return this.mEnable; }

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public SpokenAnswerIgnoreCommandResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public SpokenAnswerIgnoreCommandResponse() { super(-1); }

    public void parse(byte[] message) {
        // The message must hold at least 9 bytes. With exactly 8 the read throws
        // BufferUnderflowException, and with fewer copyOfRange throws.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
