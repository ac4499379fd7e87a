/*
 * Represents the local Bluetooth device, and its getter and setter read and write the inherited
 * mBluetoothDevice field directly.
 */
package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;

/**
 * Class for the local device
 */
public class LocalBladeRunnerDevice extends BladeRunnerDevice{

    @Override
    public BluetoothDevice getBluetoothDevice() {

        return mBluetoothDevice;
    }

    @Override
    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.mBluetoothDevice = bluetoothDevice;
    }

    /**
     * Package-private, so only code in this package can create one.
     */
    LocalBladeRunnerDevice(BluetoothDevice bluetoothDevice) {
        super(bluetoothDevice);
    }

}
