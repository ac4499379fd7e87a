package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio Adaptation Layer: Reports the configured thresholds for
 * reporting acoustic incidents.
 */
public class AALAcousticIncidentReportingThresholdsEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALAcousticIncidentReportingThresholdsEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.AAL_ACOUSTIC_INCIDENT_REPORTING_THRESHOLDS;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mGainThreshold;
    private Integer mTimeThreshold;

    public AALAcousticIncidentReportingThresholdsEvent setGainThreshold(Integer gainThreshold) {
        mGainThreshold = gainThreshold;
        return this;
    }

    public Integer getGainThreshold() {
        return mGainThreshold;
    }

    public AALAcousticIncidentReportingThresholdsEvent setTimeThreshold(Integer timeThreshold) {
        mTimeThreshold = timeThreshold;
        return this;
    }

    public Integer getTimeThreshold() {
        return mTimeThreshold;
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
    public AALAcousticIncidentReportingThresholdsEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public AALAcousticIncidentReportingThresholdsEvent(final byte[] message) {
        parse(message);
    }

    /**
     * The payload is one signed byte for the gain threshold, then a two-byte big-endian time
     * threshold, 3 bytes in all. Fewer bytes make get() throw, possibly after mGainThreshold is
     * already assigned.
     */
    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // Signed byte, from -128 to 127; 0xFF reads as -1.
        mGainThreshold = (int) bbMessage.get();
        // Masking each byte keeps the result unsigned, from 0 to 65535. For example, 01 F4 gives
        // 500.
        mTimeThreshold = ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);
    }
}
