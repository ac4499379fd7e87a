/*
 * Builds a perform-command message whose four-byte payload is the TWA reporting time period.
 * setTimePeriod stores a Long. toByteArray narrows it to an int, writes it big-endian and passes
 * the result to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AALTWAReportingTimePeriodCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALTWAReportingTimePeriodCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AAL_TWA_REPORTING_TIME_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * Must be set before toByteArray, which unboxes it and throws NullPointerException if it is
     * null.
     */
    private Long mTimePeriod;
    public static final int ASSOCIATED_SETTING_ID = 0xF09;
    public static final int ASSOCIATED_EVENT_ID = 0xF09;


    public AALTWAReportingTimePeriodCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public AALTWAReportingTimePeriodCommand setTimePeriod(Long timePeriod) {
        mTimePeriod = timePeriod;
        return this;
    }

    public Long getTimePeriod() {
        return mTimePeriod;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        int payloadLength = 0;
        payloadLength += 4;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        // intValue keeps only the low 32 bits, so a period of 4294967301 is sent as 5; values from
        // 0 to Integer.MAX_VALUE pass unchanged.
        freeBuffer.putInt(mTimePeriod.intValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
