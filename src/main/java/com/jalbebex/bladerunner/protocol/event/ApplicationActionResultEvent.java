/*
 * Holds the result of an action as a feature ID, an action code and two byte arrays, filled either
 * by chained setters or by the byte-array constructor, which calls parse. parse skips an 8-byte
 * header and reads two 2-byte big-endian values. It then reads two length-prefixed blocks in turn,
 * operating data first and result data second. Each length is read as an unsigned 16-bit count, so
 * a block holds 0 to 65535 bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Application: Signals the result of an action performed on a characteristic
 */
public class ApplicationActionResultEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = ApplicationActionResultEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.APPLICATION_ACTION_RESULT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mFeatureID;
    private Integer mAction;
    private byte[] mOperatingData;
    private byte[] mResultData;

    public ApplicationActionResultEvent setFeatureID(Integer featureID) {
        mFeatureID = featureID;
        return this;
    }

    public Integer getFeatureID() {
        return mFeatureID;
    }

    public ApplicationActionResultEvent setAction(Integer action) {
        mAction = action;
        return this;
    }

    public Integer getAction() {
        return mAction;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getOperatingData, and the result data setter does the same.
     */
    public ApplicationActionResultEvent setOperatingData(byte[] operatingData) {
        mOperatingData = operatingData;
        return this;
    }

    public byte[] getOperatingData() {
        return mOperatingData;
    }

    public ApplicationActionResultEvent setResultData(byte[] resultData) {
        mResultData = resultData;
        return this;
    }

    public byte[] getResultData() {
        return mResultData;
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
    public ApplicationActionResultEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public ApplicationActionResultEvent(final byte[] message) {
        parse(message);
    }

    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // Each 2-byte field is assembled high byte first with its sign bits masked off, so bytes
        // 00 05 give 5 and FF FF give 65535, never a negative value.
        mFeatureID = ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);
        mAction = ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);

        // The length prefix decides how many bytes the loop copies. For the payload 00 05 00 01 00
        // 02 AA BB 00 00, the operating data is AA BB and the result data is empty.
        int mOperatingDataLength = ((bbMessage.get() & 0xff) << 8) | (bbMessage.get() & 0xff);
        mOperatingData = new byte[mOperatingDataLength];
        for (int i = 0; i < mOperatingDataLength; i++) mOperatingData[i] = bbMessage.get();

        // The result block starts right after the operating data, so its position depends on the
        // first length. A zero length yields an empty array, not null, and any bytes after the
        // result data are ignored.
        int mResultDataLength = ((bbMessage.get() & 0xff) << 8) | (bbMessage.get() & 0xff);
        mResultData = new byte[mResultDataLength];
        for (int i = 0; i < mResultDataLength; i++) mResultData[i] = bbMessage.get();
    }
}
