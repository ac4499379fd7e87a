/*
 * Control response carrying a failure message string, given at construction and replaceable
 * through the setter; no other constructor is declared.
 */
package com.jalbebex.bladerunner.protocol.control;

public class ControlCommandFailureResponse extends ControlResponse {

	private static final long serialVersionUID = 1L;
	
	private String mMessage;
	
	
	public String getMessage() {
		return mMessage;
	}


	public void setMessage(String message) {
		this.mMessage = message;
	}


	public ControlCommandFailureResponse(String message) {
		super();
		mMessage = message;
	}
}
