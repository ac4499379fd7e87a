/*
 * Holds the reply for the auto-answer-on-don setting as one Boolean. parse decodes it from a
 * received frame when the two-argument constructor is used. The no-argument constructor sets
 * internal id -1 and leaves the value null until setAnswerOnDon or parse runs.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class AutoAnswerOnDonResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = AutoAnswerOnDonRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.AUTO_ANSWER_ON_DON;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Boolean mAnswerOnDon;

    public AutoAnswerOnDonResponse setAnswerOnDon(final Boolean answerOnDon) {
        mAnswerOnDon = answerOnDon;
        return this;
    }

    public Boolean getAnswerOnDon() {
        return mAnswerOnDon;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public AutoAnswerOnDonResponse(final int internalId, final byte[] message) {
        super(internalId);
        parse(message);
    }

    public AutoAnswerOnDonResponse() {
        super(-1);
    }

    public void parse(final byte[] message) {
        // payload starts after the first 8 bytes
        int start = 8;
        // Only the first payload byte is read, through MessageUtility.byteToBoolean. An empty
        // payload makes get() throw BufferUnderflowException, and a frame under 8 bytes makes
        // copyOfRange throw before any read.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        mAnswerOnDon = MessageUtility.byteToBoolean(byteBuffer.get());
    }

}
