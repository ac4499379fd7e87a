package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetFeatureLock Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command allows the host device to lock a feature.
 * <br>
 * </p>
 */
public class SetFeatureLockCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetFeatureLockCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_FEATURE_LOCK;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 3858;
	public static final int ASSOCIATED_EVENT_ID = 3858;
	private Boolean mLock;
	private int[] mCommands;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * This parameter shall always be set to True so that the host can lock/unlock features.
	 * 
	 */
	public SetFeatureLockCommand setLock(Boolean val) {
		mLock = val;
		return this;
	}

	/**
	 * This parameter shall always be set to True so that the host can lock/unlock features.
	 * 
	 */
	public Boolean getLock() {
		return mLock;
	}

	/**
	 * An array of the commands to be locked.
	 * 
	 */
	public SetFeatureLockCommand setCommands(int[] val) {
		mCommands = val;
		return this;
	}

	/**
	 * An array of the commands to be locked.
	 * 
	 */
	public int[] getCommands() {
		return mCommands;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The payload is a one-byte lock flag, a 16-bit count, and 2 bytes per command ID. Two IDs
		// give 1+2+4 = 7 bytes.
		int payloadLength = 0;
		
		payloadLength += 1; // mLock
		payloadLength += 2; // mCommands
		// A null commands array throws here. An empty array is still sent, with a count of 0.
		payloadLength += mCommands.length * 2; // mCommands

		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		buf.put((byte) MessageUtility.booleanToByte(mLock));
		buf.putShort((short) mCommands.length);
		for (int i : mCommands) {
			// Each command ID is truncated to 16 bits, big-endian. The count written above must
			// equal the number of IDs written.
			buf.putShort((short) (int) i);
		}

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
