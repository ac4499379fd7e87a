package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;

/**
 * Result that is of type success, used for most of the commands.
 */
public class CommandSuccessResult extends CommandResult {

	public static final long serialVersionUID = 1L;
	/**
	 * Holds the message id given at construction and returned by getBladerunnerMessageId, not an
	 * id taken from CommandEnum.
	 */
	protected int mBladerunnerId;
	
	/**
	 * snr goes to CommandResult unchanged. resolve passes -1 here.
	 */
	public CommandSuccessResult(int snr, int bladerunnerMessageId) {
		super(snr);
		mBladerunnerId = bladerunnerMessageId;
	}
	
	/**
	 * get Bladerunner message id of corresponding command
	 */
	@Override
	public int getBladerunnerMessageId() {
		return mBladerunnerId;
	}
	
	/**
	 * Success results carry no payload, so nothing is parsed.
	 */
	public void parse(byte[] commandWithoutMessageHeader) {}

}
