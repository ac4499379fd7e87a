/*
 * Builds the outgoing message for the CONFIGURE_A2DP command: setEnable stores the flag and
 * returns this for chaining, then toByteArray turns it into one byte with
 * MessageUtility.booleanToByte and wraps it through prepareMessage with the perform-command type
 * and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureA2DPCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigureA2DPCommand.class.getSimpleName(); 
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_A2DP;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	public static final int ASSOCIATED_SETTING_ID = 0xa0e;
	public static final int ASSOCIATED_EVENT_ID = 0xa0c;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	private Boolean mEnable;
	
	public ConfigureA2DPCommand setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}
	
	public Boolean getEnable() {
		return mEnable;
	}

	@Override
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// The payload buffer is exactly one byte, matching the single flag;
		// getBladerunnerMessageId reports 0xa0c (2572) from the same MESSAGE_ID used here.
		ByteBuffer buf = ByteBuffer.allocate(1);	
		buf.put(MessageUtility.booleanToByte(mEnable));
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}

}
