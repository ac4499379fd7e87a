/*
 * Response carrying two sets of Bluetooth devices: devices capable of the protocol, and devices
 * without a UUID. Each set is stored as address strings, not as device objects. Each setter
 * converts its devices to addresses and replaces any earlier set. Each getter rebuilds new
 * BluetoothDevice objects from the default adapter on every call, so changes to a returned set
 * never reach the stored addresses.
 */
package com.jalbebex.bladerunner.protocol.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BladeRunnerCapableDevicesResponse extends ControlResponse {

    private static final long serialVersionUID = 1L;
    public static final String TAG = BladeRunnerCapableDevicesResponse.class.getSimpleName();

    /**
     * Starts null until the capable-device setter runs. Its getter iterates it with no null check,
     * so that setter must be called before the getter.
     */
    private Set<String> mBladerunnerCapableDevicesAddressSet;
    /**
     * Also null until its setter runs, but its getter checks for null and returns an empty set
     * instead.
     */
    private Set<String> mBladerunnerDevicesWithoutUuidAddressSet;


    public Set<BluetoothDevice> getBladerunnerCapableDevicesAddressSet() {
        Set<BluetoothDevice> bladerunnerCapableDeviceSet = new HashSet<BluetoothDevice>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Iterator<String> supportedDeviceApplicationIterator = mBladerunnerCapableDevicesAddressSet.iterator();
        while (supportedDeviceApplicationIterator.hasNext()) {
            String deviceAddress = supportedDeviceApplicationIterator.next();
            // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
            // Bluetooth address.
            bladerunnerCapableDeviceSet.add(bluetoothAdapter.getRemoteDevice(deviceAddress));
        }
        return bladerunnerCapableDeviceSet;
    }

    public BladeRunnerCapableDevicesResponse setBladerunnerCapableDevicesAddressSet(
            Set<BluetoothDevice> bladerunnerCapableDevicesAddressSet) {
        // A new set replaces the old one rather than adding to it. Two devices with the same
        // address collapse into one entry.
        this.mBladerunnerCapableDevicesAddressSet = new HashSet<String>();
        Iterator<BluetoothDevice> supportedDeviceApplicationIterator = bladerunnerCapableDevicesAddressSet.iterator();
        while (supportedDeviceApplicationIterator.hasNext()) {
            BluetoothDevice device = supportedDeviceApplicationIterator.next();
            this.mBladerunnerCapableDevicesAddressSet.add(device.getAddress());
        }
        // Returning this lets setters be chained on one response.
        return this;
    }

    public Set<BluetoothDevice> getDevicesWithoutUuidAddressSet() {
        Set<BluetoothDevice> devicesWithoutUuidSet = new HashSet<BluetoothDevice>();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if(mBladerunnerDevicesWithoutUuidAddressSet != null) {
            Iterator<String> it = mBladerunnerDevicesWithoutUuidAddressSet.iterator();
            while (it.hasNext()) {
                String deviceAddress = it.next();
                devicesWithoutUuidSet.add(bluetoothAdapter.getRemoteDevice(deviceAddress));
            }
        } else {
            Log.d(TAG, "mBladerunnerDevicesWithoutUuidAddressSet was null!");
            return new HashSet<BluetoothDevice>();
        }
        return devicesWithoutUuidSet;
    }

    public BladeRunnerCapableDevicesResponse setDevicesWithoutUuidAddressSet(
            Set<BluetoothDevice> devicesWithoutUuidSet) {
        // Same replace-and-convert steps as the capable-device setter, so a second call discards
        // the first call's addresses.
        mBladerunnerDevicesWithoutUuidAddressSet = new HashSet<String>();
        Iterator<BluetoothDevice> it = devicesWithoutUuidSet.iterator();
        while(it.hasNext()) {
            BluetoothDevice device = it.next();
            mBladerunnerDevicesWithoutUuidAddressSet.add(device.getAddress());
        }
        return this;
    }
}
