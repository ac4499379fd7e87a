package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetOneByte Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * The SetOneByte command is used for writing a single byte in the Persistent
 * Store.
 * <br>
 * </p>
 */
public class SetOneByteCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneByteCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_BYTE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 81;
	public static final int ASSOCIATED_EVENT_ID = 81;
	private Integer mValue;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Byte value that will be written to the store
	 * 
	 */
	public SetOneByteCommand setValue(Integer val) {
		mValue = val;
		return this;
	}

	/**
	 * Byte value that will be written to the store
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
		// This is a one-byte payload for setting ID 81.
		int payloadLength = 0;
		
		payloadLength += 1; // mValue
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// Only the low 8 bits are written, so 256 is stored as 0 and -1 as 0xFF. Unboxing a null
		// value throws.
		buf.put((byte) (int) mValue);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
