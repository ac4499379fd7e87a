package com.jalbebex.bladerunner.protocol;

import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

import java.io.Serializable;

/**
 * A message the service hands to the library: a result, a setting response, an event, an
 * exception or a control message.
 */
public interface IncomingMessage extends Serializable {

    void setRoute(BladeRunnerRoute route);

    BladeRunnerRoute getRoute();

    /**
     * The protocol id of the command, setting or event, not the internal id.
     */
    int getBladerunnerMessageId();

    /**
     * @return the internal id of the request answered
     */
    int getInternalId();

    void setInternalId(int internalId);

    /**
     * One of the MessageType values. Exceptions report the command exception type even for
     * settings.
     */
    int getType();

    /**
     * Reads the message's fields from a whole frame, header included.
     */
    void parse(byte[] message);

    /**
     * Only the address is kept, so the device is rebuilt on each get.
     */
    void setTargetDevice(BluetoothDevice targetDevice);

    BluetoothDevice getTargetDevice();
}
