package com.jalbebex.device;

/**
 * Listener for receiving notification of Jalbebex device connection state
 * changes, including when a device first attached.
 */
public interface ConnectionListener {

    /**
     * The connection to this device is now open and usable.
     */
    public void onConnectionOpen(Device device);

    /**
     * Opening failed. The reason is an integer code.
     */
    public void onConnectionFailedToOpen(Device device, int reason);

    public void onConnectionClosed(Device device);
}
