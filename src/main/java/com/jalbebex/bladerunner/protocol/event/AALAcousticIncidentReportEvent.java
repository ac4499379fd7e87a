/*
 * Holds one acoustic incident report as four nullable fields, filled either by chained setters or
 * by the byte-array constructor, which hands the raw message to parse. parse drops the first 8
 * bytes as header and reads a 7-byte payload in a fixed order: a 1-byte incident type, a 4-byte
 * duration sent most significant byte first, a 1-byte pre-limiter SPL estimate and a 1-byte gain
 * reduction.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio Adaptation Layer: Reports that an acoustic incident has occurred.
 */
public class AALAcousticIncidentReportEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALAcousticIncidentReportEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.AAL_ACOUSTIC_INCIDENT_REPORT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    /**
     * Boxed types stay null until a setter or parse assigns them, so an event built with the empty
     * constructor returns null for every unset field.
     */
    private Integer mIncidentType;
    private Long mIncidentDuration;
    private Integer mPreLimiterSplEstimate;
    private Integer mGainReduction;

    /**
     * Each setter returns this so calls can be chained when an event is built by hand.
     */
    public AALAcousticIncidentReportEvent setIncidentType(Integer incidentType) {
        mIncidentType = incidentType;
        return this;
    }

    public Integer getIncidentType() {
        return mIncidentType;
    }

    public AALAcousticIncidentReportEvent setIncidentDuration(Long incidentDuration) {
        mIncidentDuration = incidentDuration;
        return this;
    }

    public Long getIncidentDuration() {
        return mIncidentDuration;
    }

    public AALAcousticIncidentReportEvent setPreLimiterSplEstimate(Integer preLimiterSplEstimate) {
        mPreLimiterSplEstimate = preLimiterSplEstimate;
        return this;
    }

    public Integer getPreLimiterSplEstimate() {
        return mPreLimiterSplEstimate;
    }

    public AALAcousticIncidentReportEvent setGainReduction(Integer gainReduction) {
        mGainReduction = gainReduction;
        return this;
    }

    public Integer getGainReduction() {
        return mGainReduction;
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
    public AALAcousticIncidentReportEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public AALAcousticIncidentReportEvent(final byte[] message) {
        parse(message);
    }

    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        // Copying from offset 8 puts the first payload byte at position 0. A message shorter than
        // 8 bytes makes copyOfRange throw IllegalArgumentException, and a payload shorter than 7
        // bytes makes a later get throw BufferUnderflowException.
        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // The cast keeps the byte's sign, so 0xFF reads as -1 rather than 255, and the same holds
        // for the last two fields.
        mIncidentType = (int) bbMessage.get();
        // Masking each byte with 0xff drops its sign before the shift, so bytes 00 00 01 2C give
        // 300.
        mIncidentDuration = (long) ((bbMessage.get() & 0xff) << 24) |
                ((bbMessage.get() & 0xff) << 16) |
                ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);
        mPreLimiterSplEstimate = (int) bbMessage.get();
        mGainReduction = (int) bbMessage.get();
    }
}
