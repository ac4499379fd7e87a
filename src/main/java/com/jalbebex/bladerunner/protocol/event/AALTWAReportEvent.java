package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio Adaptation Layer: Reports the current TWA value for the long term in both the pre and post limiter of the system.
 */
public class AALTWAReportEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALTWAReportEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.AAL_TWA_REPORT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mPreLimiterLongTermSplEstimate;
    private Integer mPostLimiterLongTermSplEstimate;

    public AALTWAReportEvent setPreLimiterLongTermSplEstimate(Integer preLimiterLongTermSplEstimate) {
        mPreLimiterLongTermSplEstimate = preLimiterLongTermSplEstimate;
        return this;
    }

    public Integer getPreLimiterLongTermSplEstimate() {
        return mPreLimiterLongTermSplEstimate;
    }

    public AALTWAReportEvent setPostLimiterLongTermSplEstimate(Integer postLimiterLongTermSplEstimate) {
        mPostLimiterLongTermSplEstimate = postLimiterLongTermSplEstimate;
        return this;
    }

    public Integer getPostLimiterLongTermSplEstimate() {
        return mPostLimiterLongTermSplEstimate;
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
    public AALTWAReportEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public AALTWAReportEvent(final byte[] message) {
        parse(message);
    }

    /**
     * The payload is two signed bytes, pre-limiter first and then post-limiter. The order matters
     * because both fields have the same type, so a swap would not be caught at compile time. A
     * short payload throws BufferUnderflowException, and fields read before that point stay
     * assigned.
     */
    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // The cast keeps the sign, so 0x80 reads as -128, not 128.
        mPreLimiterLongTermSplEstimate = (int) bbMessage.get();
        mPostLimiterLongTermSplEstimate = (int) bbMessage.get();
    }
}
