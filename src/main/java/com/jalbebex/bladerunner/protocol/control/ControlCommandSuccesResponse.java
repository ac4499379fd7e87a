/*
 * Control response with no fields of its own beyond ControlResponse.
 */
package com.jalbebex.bladerunner.protocol.control;

public class ControlCommandSuccesResponse extends ControlResponse {

	private static final long serialVersionUID = 1L;
}
