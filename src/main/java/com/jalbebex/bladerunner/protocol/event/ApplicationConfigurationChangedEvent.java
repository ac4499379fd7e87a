/*
 * Holds a configuration change report as a feature ID, a characteristic code and one byte array,
 * filled either by chained setters or by the byte-array constructor, which calls parse. parse
 * skips an 8-byte header and reads two 2-byte big-endian values. It then reads a 2-byte length
 * followed by that many bytes of configuration data.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Application: Signals that a characteristic has changed.
 */
public class ApplicationConfigurationChangedEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = ApplicationConfigurationChangedEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.APPLICATION_CONFIGURATION_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mFeatureID;
    private Integer mCharacteristic;
    private byte[] mConfigurationData;

    public ApplicationConfigurationChangedEvent setFeatureID(Integer featureID) {
        mFeatureID = featureID;
        return this;
    }

    public Integer getFeatureID() {
        return mFeatureID;
    }

    public ApplicationConfigurationChangedEvent setCharacteristic(Integer characteristic) {
        mCharacteristic = characteristic;
        return this;
    }

    public Integer getCharacteristic() {
        return mCharacteristic;
    }

    /**
     * Keeps the caller's array reference, and no copy is made, so later changes by the caller show
     * through the getter.
     */
    public ApplicationConfigurationChangedEvent setConfigurationData(byte[] configurationData) {
        mConfigurationData = configurationData;
        return this;
    }

    public byte[] getConfigurationData() {
        return mConfigurationData;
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
    public ApplicationConfigurationChangedEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public ApplicationConfigurationChangedEvent(final byte[] message) {
        parse(message);
    }

    public void parse(final byte[] message) {
        int p = 8; // skip the message header

        ByteBuffer bbMessage = ByteBuffer.wrap(Arrays.copyOfRange(message, p, message.length));

        // Bytes 01 00 give 256: the high byte is masked and shifted left by 8, then ORed with the
        // masked low byte.
        mFeatureID = ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);
        mCharacteristic = ((bbMessage.get() & 0xff) << 8) |
                (bbMessage.get() & 0xff);

        // The unsigned 16-bit length lets the block hold up to 65535 bytes. A zero length gives an
        // empty array, and a length larger than the remaining bytes makes get throw
        // BufferUnderflowException. Bytes past the block are ignored.
        int mConfigurationDataLength = ((bbMessage.get() & 0xff) << 8) | (bbMessage.get() & 0xff);
        mConfigurationData = new byte[mConfigurationDataLength];
        for (int i = 0; i < mConfigurationDataLength; i++) mConfigurationData[i] = bbMessage.get();
    }
}
