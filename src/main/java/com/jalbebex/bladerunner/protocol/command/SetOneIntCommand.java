package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetOneInt Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * The SetOneInt command is used for writing a single Integer in the Persistent
 * Store.
 * <br>
 * </p>
 */
public class SetOneIntCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneIntCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_INT;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 83;
	public static final int ASSOCIATED_EVENT_ID = 83;
	private Integer mValue;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Integer value that will be written to the store
	 * 
	 */
	public SetOneIntCommand setValue(Integer val) {
		mValue = val;
		return this;
	}

	/**
	 * Integer value that will be written to the store
	 * 
	 */
	public Integer getValue() {
		return mValue;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The four bytes here must match the size of putInt. Changing the width means updating
		// both lines.
		int payloadLength = 0;
		
		payloadLength += 4; // mValue
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// All 32 bits are written big-endian, for example 1 as 00 00 00 01. A null value throws on
		// unboxing.
		buf.putInt((int) mValue);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
