/*
 * Builds the perform-command message that sets the conversation dynamics periodic reporting
 * interval. A Long period is stored through the chaining setter. Then toByteArray narrows it to a
 * 4-byte big-endian integer payload for MessageUtility.prepareMessage, sent with the message id,
 * the message type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD     Set/Read the Conversation Dynamics Periodic Reporting Interval.
 */
public class ConversationDynamicsReportingTimePeriodCommand extends Command
{
	private static final long serialVersionUID  = 1L;
	public static final String TAG = ConversationDynamicsReportingTimePeriodCommand.class.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 3855;
	public static final int ASSOCIATED_EVENT_ID = 3855;

	@Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

	// Parameters
	private Long mTimePeriod;

	public ConversationDynamicsReportingTimePeriodCommand setTimePeriod(Long timePeriod) {
		this.mTimePeriod = timePeriod;
		return this;
	}

	public Long getTimePeriod() {
		return this.mTimePeriod;
	}


	public HashSet<String> getIdentifier() {
		// none
		return null;
	}

	@Override
	public byte[] toByteArray() {
		// Four bytes, matching the single putInt below, so the Long field is narrowed to fit.
		int dataSize = 4;

		ByteBuffer buffer = ByteBuffer.allocate(dataSize);
		// intValue keeps the low 32 bits, so 0x100000005L becomes 5, and a null period throws
		// NullPointerException. putInt writes big-endian, so a period of 60 goes out as 00 00 00
		// 3C.
		buffer.putInt(mTimePeriod.intValue());

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
