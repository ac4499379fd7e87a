package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One node in the BladeRunner device tree: the physical Bluetooth device, the route that reaches
 * it and the devices attached at its ports. The capability lists hold raw ids and start empty, so
 * every support check is false until they are set.
 */
public abstract class BladeRunnerDevice {

    public static final String TAG = BladeRunnerDevice.class.getSimpleName();

    protected BluetoothDevice mBluetoothDevice;             // store the Bluetooth device
    protected BladeRunnerRoute mRouteToDevice;              // route to get to the physical Bluetooth device
    protected boolean mIsEmulated;                          // is this device emulated or virtual?
    protected boolean mNegotiationComplete;                 // has the capability negotiation completed on this device?
    protected List<Integer> mSupportedCommands;             // all supported BladeRunner commands on the device
    protected List<Integer> mSupportedSettings;             // all supported BladeRunner settings on the device
    protected List<Integer> mSupportedEvents;               // all supported BladeRunner events on the device
    protected List<Integer> mEligiblePorts;                 // all ports that support further connections
    protected Map<Integer, RemoteBladeRunnerDevice> mPortToRemoteDeviceMap; // keep track of remote devices (ports) connected to this device

    protected BladeRunnerDevice mParentBladeRunnerDevice;   // the parent of this blade runner device

    /**
     * The parent and the route stay null until set, and setNegotiationComplete(true) needs the
     * route to be present.
     */
    public BladeRunnerDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
        mSupportedCommands = new LinkedList<Integer>();
        mSupportedSettings = new LinkedList<Integer>();
        mSupportedEvents = new LinkedList<Integer>();
        mEligiblePorts = new LinkedList<Integer>();
        mPortToRemoteDeviceMap = new HashMap<Integer, RemoteBladeRunnerDevice>();
    }


    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }


    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
    }


    public BladeRunnerRoute getRouteToDevice() {
        return mRouteToDevice;
    }


    public boolean isIsEmulated() {
        return mIsEmulated;
    }


    public boolean isNegotiationComplete() {
        return mNegotiationComplete;
    }


    public List<Integer> getSupportedCommands() {
        return mSupportedCommands;
    }


    public List<Integer> getSupportedSettings() {
        return mSupportedSettings;
    }


    public List<Integer> getSupportedEvents() {
        return mSupportedEvents;
    }


    public void setRouteToDevice(BladeRunnerRoute routeToDevice) {
        mRouteToDevice = routeToDevice;
    }


    public void setIsEmulated(boolean isEmulated) {
        mIsEmulated = isEmulated;
    }


    public void setNegotiationComplete(boolean negotiationComplete) {
        if (negotiationComplete) {
            // This dereferences both the route and the Bluetooth device, so both must be set
            // before negotiation is marked complete.
            Log.i(TAG, "Negotiation complete for route: " + mRouteToDevice.toString() + "over device: " + mBluetoothDevice.getAddress());
        }
        mNegotiationComplete = negotiationComplete;
    }


    /**
     * The setters store the caller's list or map itself, so later changes by the caller show up in
     * the checks here.
     */
    public void setSupportedCommands(List<Integer> supportedCommands) {
        mSupportedCommands = supportedCommands;
    }


    public void setSupportedSettings(List<Integer> supportedSettings) {
        mSupportedSettings = supportedSettings;
    }


    public void setSupportedEvents(List<Integer> supportedEvents) {
        mSupportedEvents = supportedEvents;
    }


    public void setPortToRemoteDeviceMap(Map<Integer, RemoteBladeRunnerDevice> portToRemoteDeviceMap) {
        mPortToRemoteDeviceMap = portToRemoteDeviceMap;
    }


    /**
     * Return the port to remote device map
     * @return
     */
    public Map<Integer, RemoteBladeRunnerDevice> getPortToRemoteDeviceMap() {
        return mPortToRemoteDeviceMap;
    }


    public List<Integer> getEligiblePorts() {
        return mEligiblePorts;
    }


    public void setEligiblePorts(List<Integer> eligiblePorts) {
        mEligiblePorts = eligiblePorts;
    }


    /**
     * Retrieve the BladeRunnerDevice for the specified port, returning null if none exists
     *
     * @param port
     * @return
     */
    public BladeRunnerDevice getDeviceAtPort(int port) {
        // Returns null both for an empty port and when no map entry exists, and callers treat the
        // two alike.
        return mPortToRemoteDeviceMap.get(port);
    }


    /**
     * Attach the specified BladeRunnerDevice at the specified port
     *
     * @param port
     * @param bladeRunnerDevice
     */
    public void addDeviceToPort(int port, BladeRunnerDevice bladeRunnerDevice) {
        // Only RemoteBladeRunnerDevice instances may be attached; passing any other subtype throws
        // ClassCastException here.
        mPortToRemoteDeviceMap.put(port, (RemoteBladeRunnerDevice) bladeRunnerDevice);
    }


    /**
     * Remove the device at the specified port
     *
     * @param port
     */
    public void removeDeviceFromPort(int port) {
        mPortToRemoteDeviceMap.remove(port);
    }


    /**
     * get Parent blade runner device
     *
     * @return
     */
    public BladeRunnerDevice getParentBladeRunnerDevice() {
        return mParentBladeRunnerDevice;
    }


    /**
     * Specify the parent blade runner device
     *
     * @param parentBladeRunnerDevice
     */
    public void setParentBladeRunnerDevice(BladeRunnerDevice parentBladeRunnerDevice) {
        mParentBladeRunnerDevice = parentBladeRunnerDevice;
    }


    /**
     * The supplied filter is checked against the device capabilities (commands, settings, events).
     * True is returned if the device is capable of all aspects of the filter
     *
     * @param capabilityFilter
     * @return
     */
    public boolean checkCapabilities(CapabilityFilter capabilityFilter){
        // All three checks must pass. An empty filter set always matches, so a device with no
        // capabilities still passes an empty filter.
        boolean isEligible = true;
        if (!mSupportedCommands.containsAll(capabilityFilter.getCommandsSet())){
            isEligible = false;
        }
        if (!mSupportedEvents.containsAll(capabilityFilter.getEventSet())){
            isEligible = false;
        }
        if (!mSupportedSettings.containsAll(capabilityFilter.getSettingsSet())){
            isEligible = false;
        }
        return isEligible;
    }


    /**
     * Checks if the device supports the specified command
     *
     * @param command
     * @return
     */
    public boolean checkSupportForCommand(CommandEnum command) {
        // The list holds Integer ids, so the enum id is boxed before the lookup; comparing the
        // enum value itself would never match.
        return mSupportedCommands.contains(command.id);
    }


    /**
     * Checks if the device supports the specified setting
     *
     * @param setting
     * @return
     */
    public boolean checkSupportForSetting(SettingEnum setting) {
        return mSupportedSettings.contains(setting.id);
    }


    /**
     * Checks if the device supports the specified event
     *
     * @param event
     * @return
     */
    public boolean checkSupportForEvent(EventEnum event) {
        return mSupportedEvents.contains(event.id);
    }
}
