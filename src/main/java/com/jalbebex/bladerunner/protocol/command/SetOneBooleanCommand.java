package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetOneBoolean Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * The SetOneBoolean command is used for writing a single Boolean in the Persistent Store.<br>
 * <ol>
 * <li><strong>No Identifier will be associated with this Setting</strong>
 * <li><strong>Parameter Length = 1</strong>
 * </ol>
 * </p>
 */
public class SetOneBooleanCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetOneBooleanCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_BOOLEAN;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 80;
	public static final int ASSOCIATED_EVENT_ID = 80;
	private Boolean mValue;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Boolean value that will be written to the store. (0: False, 1: True)
	 * 
	 */
	public SetOneBooleanCommand setValue(Boolean val) {
		mValue = val;
		return this;
	}

	/**
	 * Boolean value that will be written to the store. (0: False, 1: True)
	 * 
	 */
	public Boolean getValue() {
		return mValue;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The allocated length must stay 1, as the class doc promises.
		int payloadLength = 0;
		
		payloadLength += 1; // mValue
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// Per the class doc, the parameter length is 1, and that matches this single byte. The
		// value is written to the persistent-store slot whose setting ID is 80.
		buf.put((byte) MessageUtility.booleanToByte(mValue));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
