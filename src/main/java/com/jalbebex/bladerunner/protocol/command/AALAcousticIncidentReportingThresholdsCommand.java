/*
 * Builds a perform-command message that carries two acoustic incident thresholds in a three-byte
 * payload. Both thresholds are set through chained setters. toByteArray writes the gain as one
 * byte, then the time as a big-endian short, and passes the payload to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AALAcousticIncidentReportingThresholdsCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALAcousticIncidentReportingThresholdsCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AAL_ACOUSTIC_INCIDENT_REPORTING_THRESHOLDS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * Only the low 8 bits reach the wire through byteValue(); for example, 300 is sent as 44 (300
     * - 256).
     */
    private Integer mGainThreshold;
    /**
     * Only the low 16 bits are sent through shortValue(); for example, 70000 becomes 4464 (70000 -
     * 65536).
     */
    private Integer mTimeThreshold;
    public static final int ASSOCIATED_SETTING_ID = 0xF03;
    public static final int ASSOCIATED_EVENT_ID = 0xF03;


    public AALAcousticIncidentReportingThresholdsCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public AALAcousticIncidentReportingThresholdsCommand setGainThreshold(Integer gainthreshold) {
        mGainThreshold = gainthreshold;
        return this;
    }

    public Integer getGainThreshold() {
        return mGainThreshold;
    }

    public AALAcousticIncidentReportingThresholdsCommand setTimeThreshold(Integer timethreshold) {
        mTimeThreshold = timethreshold;
        return this;
    }

    public Integer getTimeThreshold() {
        return mTimeThreshold;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        // One byte for gain plus two for time gives 3. With gain 10 and time 500 the payload is 0A
        // 01 F4, because ByteBuffer writes shorts big-endian. Both fields must be non-null, or
        // unboxing throws NullPointerException.
        int payloadLength = 0;
        payloadLength += 1;
        payloadLength += 2;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.put(mGainThreshold.byteValue());
        freeBuffer.putShort(mTimeThreshold.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
