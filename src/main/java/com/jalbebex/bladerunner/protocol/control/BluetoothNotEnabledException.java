/*
 * Exception whose message id is 0 and whose parse ignores its input; the constructor passes -1 to
 * BladerunnerException.
 */
package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.BladerunnerException;

public class BluetoothNotEnabledException extends BladerunnerException {

    public static final long serialVersionUID = 1L;

    public BluetoothNotEnabledException() {
        super(-1);
    }

    @Override
    public int getBladerunnerMessageId() {
        return 0;
    }

    @Override
    public void parse(byte[] message) {

    }
}
