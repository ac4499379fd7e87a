/*
 * Holds one battery status report: the level, the number of levels, a charging flag, minutes of
 * talk time, and whether that time is a high estimate. It is filled either by chained setters or
 * by the byte-array constructor, which calls parse. parse skips an 8-byte header and reads a
 * 6-byte payload in that order, with talk time as the only 2-byte field. Both flags pass through
 * MessageUtility.byteToBoolean, so their byte-to-boolean mapping is decided there.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Headset Control: Indicates to the host that the battery status on the headset has changed.
 */
public class BatteryStatusChangedEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = BatteryStatusChangedEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.BATTERY_STATUS_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    /**
     * Boxed fields stay null until they are set, so an event built with the empty constructor can
     * leave any value unset.
     */
    private Integer mLevel;
    private Integer mNumLevels;
    private Boolean mCharging;
    private Integer mMinutesOfTalkTime;
    private Boolean mTalkTimeIsHighEstimate;

    public BatteryStatusChangedEvent setLevel(Integer level) {
        mLevel = level;
        return this;
    }

    public Integer getLevel() {
        return mLevel;
    }

    public BatteryStatusChangedEvent setNumLevels(Integer numLevels) {
        mNumLevels = numLevels;
        return this;
    }

    public Integer getNumLevels() {
        return mNumLevels;
    }

    public BatteryStatusChangedEvent setCharging(Boolean charging) {
        mCharging = charging;
        return this;
    }

    public Boolean getCharging() {
        return mCharging;
    }

    public BatteryStatusChangedEvent setMinutesOfTalkTime(Integer minutesOfTalkTime) {
        mMinutesOfTalkTime = minutesOfTalkTime;
        return this;
    }

    public Integer getMinutesOfTalkTime() {
        return mMinutesOfTalkTime;
    }

    public BatteryStatusChangedEvent setTalkTimeIsHighEstimate(Boolean talkTimeIsHighEstimate) {
        mTalkTimeIsHighEstimate = talkTimeIsHighEstimate;
        return this;
    }

    public Boolean getTalkTimeIsHighEstimate() {
        return mTalkTimeIsHighEstimate;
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
    public BatteryStatusChangedEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public BatteryStatusChangedEvent(final byte[] message) {
        // Every field is filled before the constructor returns. A message under 8 bytes, or a
        // payload under 6 bytes, throws from copyOfRange or from a ByteBuffer get.
        parse(message);
    }

    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // Level and number of levels keep the byte's sign, so 0x80 reads as -128.
        mLevel = (int) bbMessage.get();
        mNumLevels = (int) bbMessage.get();
        mCharging = MessageUtility.byteToBoolean(bbMessage.get());
        // Talk time is unsigned and sent high byte first, so bytes 01 68 give 360 minutes.
        mMinutesOfTalkTime = ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);
        mTalkTimeIsHighEstimate = MessageUtility.byteToBoolean(bbMessage.get());
    }
}
