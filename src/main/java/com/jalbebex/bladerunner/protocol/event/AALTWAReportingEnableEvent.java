package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Audio Adaptation Layer: Reports the enable state of if TWA Reporting is active
 */
public class AALTWAReportingEnableEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALTWAReportingEnableEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.AAL_TWA_REPORTING_ENABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Boolean mEnable;

    public AALTWAReportingEnableEvent setEnable(Boolean enable) {
        mEnable = enable;
        return this;
    }

    public Boolean getEnable() {
        return mEnable;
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
    public AALTWAReportingEnableEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public AALTWAReportingEnableEvent(final byte[] message) {
        parse(message);
    }

    /**
     * The payload is one byte, converted by MessageUtility.byteToBoolean. An empty payload makes
     * get() throw BufferUnderflowException.
     */
    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        // The copy starts after the 8-byte header. A message shorter than 8 bytes makes
        // copyOfRange throw.
        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        mEnable = MessageUtility.byteToBoolean(bbMessage.get());
    }
}
