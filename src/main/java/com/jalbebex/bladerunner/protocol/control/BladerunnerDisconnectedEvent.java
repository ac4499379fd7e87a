package com.jalbebex.bladerunner.protocol.control;

/**
 * Signals a disconnect, optionally flagged as a failure.
 */
public class BladerunnerDisconnectedEvent extends ControlEvent {

	private static final long serialVersionUID = 1L;

	/**
	 * True if the disconnect is flagged as a failure
	 */
	private boolean mFailure;

	public boolean isFailure() {
		return mFailure;
	}

	public void setFailure(boolean failure) {
		this.mFailure = failure;
	}
}
