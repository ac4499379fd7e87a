package com.jalbebex.bladerunner.protocol;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

import java.io.Serializable;

/**
 * A message the library sends to the service: a command, a setting request or a control request.
 */
public interface OutgoingMessage extends Serializable {

    void setRoute(BladeRunnerRoute route);

    BladeRunnerRoute getRoute();

    /**
     * The protocol id of the command or setting, not the internal id.
     */
    int getBladerunnerMessageId();

    /**
     * @return the id that ties the service's answer to this request
     */
    int getInternalId();

    /**
     * A MessageType value that goes into the frame's type nibble.
     */
    int getMessageType();

    /**
     * Defaults to the class's simple name.
     */
    String getName();

    /**
     * @return the frame sent to the device
     */
    byte[] toByteArray();

    /**
     * The component that sent the request.
     */
    void setSenderComponent(ComponentName senderComponent);

    ComponentName getSenderComponent();

    void setTargetDevice(BluetoothDevice targetDevice);

    BluetoothDevice getTargetDevice();
}
