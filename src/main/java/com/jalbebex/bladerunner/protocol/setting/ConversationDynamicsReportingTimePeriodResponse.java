/*
 * Holds the decoded reply to the conversation dynamics reporting time period request. The
 * two-argument constructor parses received bytes at once, while the no-argument constructor and
 * the chained setter let callers build an instance by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConversationDynamicsReportingTimePeriodResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = ConversationDynamicsReportingTimePeriodRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Long mTimePeriod;

    

    public ConversationDynamicsReportingTimePeriodResponse setTimePeriod(Long timePeriod) {
        mTimePeriod = timePeriod;
        
        return this;
    }

    public Long getTimePeriod() {return mTimePeriod;}

    

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    public ConversationDynamicsReportingTimePeriodResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public ConversationDynamicsReportingTimePeriodResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        // The payload starts after the first 8 bytes of input, and input shorter than 8 bytes
        // makes copyOfRange throw IllegalArgumentException.
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // Reads four bytes big-endian in left-to-right operand order, so 00 00 01 2C gives 256 +
        // 44 = 300; fewer than four payload bytes throw BufferUnderflowException.
        mTimePeriod = (long) ((byteBuffer.get() & 0xFF) << 24) | (byteBuffer.get() & 0xFF) << 16 | (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
    }
}
