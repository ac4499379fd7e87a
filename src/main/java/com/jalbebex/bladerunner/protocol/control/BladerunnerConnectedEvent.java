/*
 * Control event adding nothing to ControlEvent beyond its serialization version.
 */
package com.jalbebex.bladerunner.protocol.control;

public class BladerunnerConnectedEvent extends ControlEvent {
	
	private static final long serialVersionUID = 1L;
	
}
