/*
 * Command extending Command directly rather than ControlCommand, with message id -1 and an empty
 * byte array as its encoding.
 */
package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.protocol.Command;

public class ConnectToDeviceCommand extends Command {

    private static final long serialVersionUID = 1L;

    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[0];
    }
}
