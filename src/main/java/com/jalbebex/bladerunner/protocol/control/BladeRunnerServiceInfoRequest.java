package com.jalbebex.bladerunner.protocol.control;

/**
 * The Class BladerunnerServiceInfoRequest represents a request to the Bladerunner Application to retrieve 
 * information about the Bladerunner Service
 */
public class BladeRunnerServiceInfoRequest extends ControlRequest {

	
	private static final long serialVersionUID = 1L;

}
