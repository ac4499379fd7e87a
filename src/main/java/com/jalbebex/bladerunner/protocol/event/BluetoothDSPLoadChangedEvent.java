package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Bluetooth: Indicates to the host that the load on the Bluetooth DSP has changed.
 */
public class BluetoothDSPLoadChangedEvent extends Event {

    private static final long serialVersionUID = 1L;
    public static final String TAG = BluetoothDSPLoadChangedEvent.class.getSimpleName();

    /** The Bladerunner event ID */
    public static final EventEnum MESSAGE_ID = EventEnum.BLUETOOTH_DSP_LOAD_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Boolean mLoad;

    public BluetoothDSPLoadChangedEvent setLoad(Boolean load) {
        mLoad = load;
        return this;
    }

    public Boolean getLoad() {
        return mLoad;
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
    public BluetoothDSPLoadChangedEvent() {

    }

    /**
     * Event constructor.
     *
     * @param message Bladerunner message
     */
    public BluetoothDSPLoadChangedEvent(final byte[] message) {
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

        mLoad = MessageUtility.byteToBoolean(bbMessage.get());
    }
}
