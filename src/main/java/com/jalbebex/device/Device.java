package com.jalbebex.device;

/**
 * A Jalbebex device, as the connection and pairing listeners report it.
 */
public class Device {
}
