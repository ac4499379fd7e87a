package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetOneByteArray Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * The SetOneByteArray command is used to write one Bytes Array in the Persistent
 * Store.
 * <br>
 * <ol>
 * <li><strong>No Identifier will be associated with this Setting</strong>
 * <li><strong>Parameter Length = Actual Array length + 2</strong>
 * </ol>
 * Note:
 * <br>
 * Examples of Byte Array will be: a patch file, an Identifier array, or
 * alternatively a string (UTF-8).
 * <br>
 * </p>
 */
public class SetOneByteArrayCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneByteArrayCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_BYTE_ARRAY;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 87;
	public static final int ASSOCIATED_EVENT_ID = 87;
	private byte[] mValue;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Byte Array value that will be written to the store.
	 * 
	 */
	public SetOneByteArrayCommand setValue(byte[] val) {
		mValue = val;
		return this;
	}

	/**
	 * Byte Array value that will be written to the store.
	 * 
	 */
	public byte[] getValue() {
		return mValue;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		int payloadLength = 0;
		
		// Per the class doc, the parameter length is the array length plus 2, and the 2 is this
		// length prefix. A 5-byte UTF-8 string takes 7 bytes.
		payloadLength += 2; // mValue
		payloadLength += mValue.length; // mValue

		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// This is a big-endian 16-bit prefix. Arrays longer than 65535 wrap, and a null value
		// throws when the length is read.
		buf.putShort((short) mValue.length);
		for (byte i : mValue) {
			// The bytes are copied one by one and in order. An empty array sends only the zero
			// prefix.
			buf.put((byte) i);
		}

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
