package com.jalbebex.bladerunner.model.device;

import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

/**
 * Class representing a reference to another network device.
 *  Used by the application to track the live connections to and from the host
 *  device.
 *
 */
public class RemoteBladeRunnerDevice extends BladeRunnerDevice {


    /**
     * The route is stored by reference; callers must not reuse that route object for another
     * device.
     */
    public RemoteBladeRunnerDevice(BluetoothDevice bluetoothDevice, BladeRunnerRoute routeToDevice) {
        super(bluetoothDevice);
        this.mRouteToDevice = routeToDevice;
    }


}
