package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio Adaptation Layer: Reports the period for the device’s periodically reporting of TWA results that are accumulated over time.
 */
public class AALTWAReportingTimePeriodEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALTWAReportingTimePeriodEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.AAL_TWA_REPORTING_TIME_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Long mTimePeriod;

    public AALTWAReportingTimePeriodEvent setTimePeriod(Long timePeriod) {
        mTimePeriod = timePeriod;
        return this;
    }

    public Long getTimePeriod() {
        return mTimePeriod;
    }


    /**
     * Return the Bladerunner integer identifier mapped from event enumeration
     * @return bladerunner integer identifier
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    /**
     * Convenience constructor to create an empty event message and set parameters manually
     */
    public AALTWAReportingTimePeriodEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public AALTWAReportingTimePeriodEvent(final byte[] message) {
        parse(message);
    }

    /**
     * The payload is a single four-byte big-endian value after the 8-byte header. Fewer than 4
     * payload bytes make get() throw BufferUnderflowException.
     */
    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // Most significant byte first. For example, 00 00 0E 10 gives 3600. The (long) cast
        // applies only to the first shifted term.
        mTimePeriod = (long) ((bbMessage.get() & 0xff) << 24) |
                ((bbMessage.get() & 0xff) << 16) |
                ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);
    }
}
