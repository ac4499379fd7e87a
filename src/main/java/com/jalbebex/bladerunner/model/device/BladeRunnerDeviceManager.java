package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.util.Log;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.event.ConnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.event.DisconnectedDeviceEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps one root device per physical Bluetooth device; remote devices are reached only through the
 * port maps of their parents.
 */
public class BladeRunnerDeviceManager {

    public static final String TAG = BladeRunnerDeviceManager.class.getSimpleName();

    // Singleton instance
    private static BladeRunnerDeviceManager sInstance;

    // Maps physical Bluetooth devices to BladeRunner devices
    private Map<BluetoothDevice, BladeRunnerDevice> mBluetoothToBladeRunnerDeviceMap;

    private BladeRunnerDeviceManager() {
        mBluetoothToBladeRunnerDeviceMap = new HashMap<BluetoothDevice, BladeRunnerDevice>();
    }


    /**
     * Lazy creation with no locking; calls from more than one thread can build two instances.
     */
    public static BladeRunnerDeviceManager getInstance() {
        if (sInstance == null) {
            sInstance = new BladeRunnerDeviceManager();
        }
        return sInstance;
    }

    private SharedPreferences knownBladeRunnerDevices;

    /**
     * Retrieves the local device for the specific BluetoothDevice. It is assumed that the route
     * is the local route.
     *
     * @param targetDevice
     * @return
     */
    public BladeRunnerDevice getBladeRunnerDevice(BluetoothDevice targetDevice) {
        // Creates and registers a local root with an empty route on first lookup, so this never
        // returns null.
        BladeRunnerDevice bladeRunnerDevice = mBluetoothToBladeRunnerDeviceMap.get(targetDevice);
        if (bladeRunnerDevice == null) {
            bladeRunnerDevice = new LocalBladeRunnerDevice(targetDevice);
            bladeRunnerDevice.setRouteToDevice(new BladeRunnerRoute());
            bladeRunnerDevice.setIsEmulated(false);
            mBluetoothToBladeRunnerDeviceMap.put(targetDevice, bladeRunnerDevice);
        }
        return bladeRunnerDevice;
    }


    /**
     * Get the blade runner device found at the route from the physical
     * bluetooth device.
     *
     * @param targetDevice Target Bluetooth device manageed by the active connection
     * @param route        Route to the Blade Runner enabled device
     * @return BladeRunnerDevice Returns the blade runner device if it
     * exists. If not then an error is logged
     */
    public BladeRunnerDevice getBladeRunnerDevice(BluetoothDevice targetDevice, BladeRunnerRoute route) {
        // Works on a copy so the caller's route is never changed.
        BladeRunnerRoute copyRoute = new BladeRunnerRoute(route);
        Log.d(TAG, "Retrieving: " + targetDevice.getAddress() + " route: " + copyRoute);

        printDeviceTree();

        BladeRunnerDevice targetBladeRunnerDevice = mBluetoothToBladeRunnerDeviceMap.get(targetDevice);
        BladeRunnerDevice currentBladeRunnerDevice = targetBladeRunnerDevice;

        // Special case: if its the base device, then just get the base BRD
        if (copyRoute.getPort(0) == 0) {
            return currentBladeRunnerDevice;
        }

        boolean isEndOfRoute = false;
        for (int i = 0; !isEndOfRoute; i++) { // iterate over the route
            // A zero at the next position ends the route. Step 6 is the last one read, so at most
            // seven hops are walked.
            if (i == 6 || copyRoute.getPort(i + 1) == 0) // TODO: Check if it terminates properly in the case that it never encounters another 0
                isEndOfRoute = true;

            // The null check comes before each hop and not after the last one, so a missing final
            // device is reported below, not here.
            if (currentBladeRunnerDevice == null){
                Log.e(TAG, "Remote device not found at step " + i + " from route: " + copyRoute );
                return null;
            }
            currentBladeRunnerDevice = currentBladeRunnerDevice.getDeviceAtPort(copyRoute.getPort(i)); // get the Blade Runner device found at the port
        }

        // Should be a valid device at this point
        if (currentBladeRunnerDevice != null) {
            Log.d(TAG, "Got: " + currentBladeRunnerDevice.getRouteToDevice());
        }else{
            Log.e(TAG, "Couldn't foind device!" );
        }

        // Returns null if no valid device is found or exists
        return currentBladeRunnerDevice;
    }


    /**
     * Just a debug method which prints all the devices
     */
    public void printDeviceTree(){
        Log.i(TAG, "-------------- Device tree --------------");
        Log.i(TAG, "-------------- Instance:  " + this + " --------------");
        for (BluetoothDevice bluetoothDevice : mBluetoothToBladeRunnerDeviceMap.keySet()){
            Log.i(TAG, "BD: " + bluetoothDevice.getAddress());
            BladeRunnerDevice bladerunnerDevice = mBluetoothToBladeRunnerDeviceMap.get(bluetoothDevice);
            Log.i(TAG, "\tBladerunner: " + bladerunnerDevice.getRouteToDevice());
            printConnectedDevices(bladerunnerDevice, 0);
        }
    }


    public void printConnectedDevices(BladeRunnerDevice bladeRunnerDevice, int level){
        Log.i(TAG, getNChars('\t', level) + "Route: " + bladeRunnerDevice.getRouteToDevice());
        for (BladeRunnerDevice tempDevice : bladeRunnerDevice.getPortToRemoteDeviceMap().values()){
            printConnectedDevices(tempDevice, level + 1);
        }
    }


    private String getNChars(char character, int times){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < times; i++){
            stringBuilder.append(character);
        }
        return stringBuilder.toString();
    }


    /**
     * A remote device has connected to the device specified by the route, so
     * correspondingly add a (dummy) device to it.
     *
     * @param connectedDeviceEvent
     */
    public void connectedEvent(ConnectedDeviceEvent connectedDeviceEvent) {
        printDeviceTree();

        Log.d(TAG, "Network event: Device connected!");
        boolean isEndOfRoute = false;
        BladeRunnerRoute currentRoute = new BladeRunnerRoute(connectedDeviceEvent.getRoute());
        BladeRunnerDevice currentBladeRunnerDevice = mBluetoothToBladeRunnerDeviceMap.get(connectedDeviceEvent.getTargetDevice());

        if (currentBladeRunnerDevice == null) {
            Log.d(TAG, "No bluetooth device in BT to BR device map! This should not be possible");
        }

        // Every existing hop is walked. A new device is added only when the last hop is empty; a
        // gap before that stops the event.
        for (int i = 0; !isEndOfRoute; i++) {   // iterate over the route

            // the route ends at its first zero port, where the new device hangs off the last hop
            if (i == 6 || currentRoute.getPort(i) == 0){
                isEndOfRoute = true;
            }

            BladeRunnerDevice originBladeRunnerDevice = currentBladeRunnerDevice;

            // get the Blade Runner device found at the port (looked up on the previous hop's device)
            BladeRunnerDevice portBladeRunnerDevice = currentBladeRunnerDevice.getDeviceAtPort(currentRoute.getPort(i));
            if (portBladeRunnerDevice != null) {
                currentBladeRunnerDevice = portBladeRunnerDevice;
            }

            if (portBladeRunnerDevice == null) {
                // we reached the end of the route, so there must be a new BladeRunner device at the specified address
                if (isEndOfRoute) {
                    // find where in the route table we are
                    int lastPositionUsed = i;

                    Log.w(TAG, "Last position used" + lastPositionUsed);
                    Log.w(TAG, "Eventget" + lastPositionUsed);

                    // Add the new device address into the route
                    currentRoute.setPort(connectedDeviceEvent.getAddress(), lastPositionUsed);
                    // Add the remote Blade Runner device on the specified port
                    BladeRunnerDevice newBladeRunnerDevice = new RemoteBladeRunnerDevice(originBladeRunnerDevice.getBluetoothDevice(), currentRoute);
                    newBladeRunnerDevice.setParentBladeRunnerDevice(originBladeRunnerDevice);
                    Log.d(TAG, "Adding remote bladerunner device: " + currentRoute );
                    originBladeRunnerDevice.addDeviceToPort(connectedDeviceEvent.getAddress(), newBladeRunnerDevice);
                } else {
                    Log.e(TAG, "Route not ended, but missing remote device! Route: " + currentRoute + " failed at step " + i);
                    return;
                }
            }
        }
    }


    /**
     * A device has disconnected, so remove the device from the network
     * topology at the disconnecting source.
     *
     * @param disconnectedDeviceEvent
     */
    public void disconnectedEvent(DisconnectedDeviceEvent disconnectedDeviceEvent) {
        printDeviceTree();

        Log.d(TAG, "Network event: Device disconnected!");
        BladeRunnerDevice currentBladeRunnerDevice = mBluetoothToBladeRunnerDeviceMap.get(disconnectedDeviceEvent.getTargetDevice());

        if (currentBladeRunnerDevice != null) {
            // get the source (the device broadcasting the disconnect event)
            BladeRunnerDevice disconnectingDevice = BladeRunnerDeviceManager.getInstance().getBladeRunnerDevice(disconnectedDeviceEvent.getTargetDevice(), disconnectedDeviceEvent.getRoute());

            // remove the disconnected device from it's parent
            if (disconnectingDevice != null) {
                disconnectingDevice.removeDeviceFromPort(disconnectedDeviceEvent.getAddress());
            } else {
                Log.e(TAG, "Disconnect source not found at route: " + disconnectedDeviceEvent.getRoute());
            }
        } else {
            Log.d(TAG, "No bluetooth device in BT to BR device map! This should not be possible");
        }
    }


    /**
     * @return all BladeRunnerDevices
     */
    public Set<BladeRunnerDevice> getAllBladeRunnerDevices() {
        Collection<BladeRunnerDevice> tempDevices = mBluetoothToBladeRunnerDeviceMap.values();
        // Returns only the root devices, copied into a new set, so changes to the result leave the
        // map unchanged.
        return new HashSet<BladeRunnerDevice>(tempDevices);
    }


    /**
     * Returns all devices, over all connections, that match the capability requirements
     *
     * @param capabilityFilter
     * @return
     */
    public Set<BladeRunnerDevice> getCompatibleDevices(CapabilityFilter capabilityFilter) {
        Set<BladeRunnerDevice> allBladeRunnerDevices = BladeRunnerDeviceManager.getInstance().getAllBladeRunnerDevices();
        Set<BladeRunnerDevice> matchingDevices = new HashSet<BladeRunnerDevice>();

        for (BladeRunnerDevice device : allBladeRunnerDevices) {
            checkDeviceAndChildren(matchingDevices, device, capabilityFilter);
        }
        return matchingDevices;
    }


    /**
     * Checks for compatibility on this device and all its child devices
     *
     * @param currentSet
     * @param bladeRunnerDevice
     * @param capabilityFilter
     * @return
     */
    private Set<BladeRunnerDevice> checkDeviceAndChildren(Set currentSet, BladeRunnerDevice bladeRunnerDevice, CapabilityFilter capabilityFilter) {
        // A device whose negotiation is not complete is skipped along with its whole subtree, even
        // children that have completed negotiation.
        if (!bladeRunnerDevice.isNegotiationComplete()) // only use devices that have had their negotiation complete
            return currentSet;

        if (bladeRunnerDevice.checkCapabilities(capabilityFilter)) {
            currentSet.add(bladeRunnerDevice);
        }

        // check and add this object's children devices
        for (BladeRunnerDevice device : bladeRunnerDevice.getPortToRemoteDeviceMap().values()) {
            checkDeviceAndChildren(currentSet, device, capabilityFilter);
        }
        return currentSet;
    }
}
