package com.jalbebex.device;

/**
 * Listener for responses to pairing requests.
 */

public interface PairingListener {

    /**
     * Reports a completed pairing for the given device.
     */
    public void onDevicePaired(Device device);

    public void onDeviceUnpaired(Device device);
}
