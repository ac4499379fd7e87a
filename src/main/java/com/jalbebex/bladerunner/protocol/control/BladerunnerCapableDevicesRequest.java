/*
 * Control request with no fields of its own; the constructor only delegates to ControlRequest.
 */
package com.jalbebex.bladerunner.protocol.control;

public class BladerunnerCapableDevicesRequest extends ControlRequest {

	public BladerunnerCapableDevicesRequest() {
		super();
	}
	private static final long serialVersionUID = 1L;

}
