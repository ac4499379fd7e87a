/*
 * Control command adding nothing to ControlCommand beyond its serialization version.
 */
package com.jalbebex.bladerunner.protocol.control;

public class UnregisterForCustomButtonEvent extends ControlCommand {

    private static final long serialVersionUID = 1L;

}
