/*
 * Control request adding nothing to ControlRequest beyond its serialization version.
 */
package com.jalbebex.bladerunner.protocol.control;

public class DisconnectBladerunnerDevice extends ControlRequest {

	private static final long serialVersionUID = 1L;
}
