/*
 * Calibration base type; its own toString returns an empty string.
 */
package com.jalbebex.device.calibration;

/**
 * Calibration base class
 */
public class Calibration {

    @Override
    public String toString() {
        return "";
    }
}
