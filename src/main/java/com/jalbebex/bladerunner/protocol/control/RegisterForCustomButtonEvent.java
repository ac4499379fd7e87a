package com.jalbebex.bladerunner.protocol.control;

/**
 * Command to register for custom button events.
 */
public class RegisterForCustomButtonEvent extends ControlCommand {

	private static final long serialVersionUID = 1L;

}
