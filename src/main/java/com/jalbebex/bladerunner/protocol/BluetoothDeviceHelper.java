package com.jalbebex.bladerunner.protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.Serializable;

/**
 * Lets a serializable message name its Bluetooth device: BluetoothDevice is not serializable, so
 * only its address is kept and the device is rebuilt from the default adapter on each call.
 */
public abstract class BluetoothDeviceHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mTargetDeviceAddress;

    public void setTargetDevice(BluetoothDevice targetDevice) {
        // Passing null clears the device, and getTargetDevice then returns null.
        mTargetDeviceAddress = targetDevice == null ? null : targetDevice.getAddress();
    }

    /**
     * @return the device, or null when none was set
     */
    public BluetoothDevice getTargetDevice() {
        if (mTargetDeviceAddress == null) {
            return null;
        }
        // Each call builds a new BluetoothDevice from the stored address, so compare results with
        // equals.
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mTargetDeviceAddress);
    }
}
