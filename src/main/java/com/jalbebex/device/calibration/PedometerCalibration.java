/*
 * Pedometer calibration that carries only a reset flag.
 */
package com.jalbebex.device.calibration;

/**
 * Encapsulates a pedometer calibration
 */
public class PedometerCalibration extends Calibration {

    /**
     * Starts as true until setReset changes it.
     */
    private boolean _reset = true;

    public void setReset(boolean reset) {
        _reset = reset;
    }

    public boolean getReset() {
        return _reset;
    }
}
