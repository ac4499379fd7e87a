/*
 * Builds the perform-command message that turns periodic conversation dynamics reporting on or
 * off. setEnable stores a Boolean. Then toByteArray converts it through
 * MessageUtility.booleanToByte into a one-byte payload and wraps it with
 * MessageUtility.prepareMessage, the message id, the message type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONVERSATION_DYNAMICS_REPORTING_ENABLE  Enable/disable Conversation Dynamics Periodic Reporting
 */
public class ConversationDynamicsReportingEnableCommand extends Command
{
	private static final long serialVersionUID  = 1L;
	public static final String TAG = ConversationDynamicsReportingEnableCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CONVERSATION_DYNAMICS_REPORTING_ENABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 3853;
	public static final int ASSOCIATED_EVENT_ID = 3853;

	@Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

	// Parameters
	private Boolean mEnable;

	public ConversationDynamicsReportingEnableCommand setEnable(Boolean enable) {
		this.mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return this.mEnable;
	}


	/**
	 * No parameter identifies an instance, so this returns null instead of a set.
	 */
	public HashSet<String> getIdentifier() {
		// none
		return null;
	}

	@Override
	public byte[] toByteArray() {
		int dataSize = 1;

		ByteBuffer buffer = ByteBuffer.allocate(dataSize);
		// The converted flag is the whole payload and exactly fills the one-byte buffer; mEnable
		// starts null until setEnable is called.
		buffer.put(MessageUtility.booleanToByte(mEnable));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
