package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetG616 Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command has been created to support the G616 technical aid function
 * which allows for direct connection between some of the selected legacy
 * headset models and the G616 mobile phone.
 * <br>
 * </p>
 */
public class SetG616Command extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetG616Command.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_G616;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 3852;
	public static final int ASSOCIATED_EVENT_ID = 3852;
	private Boolean mEnable;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Enable the G616 feature on the headset.
	 * 
	 */
	public SetG616Command setEnable(Boolean val) {
		mEnable = val;
		return this;
	}

	/**
	 * Enable the G616 feature on the headset.
	 * 
	 */
	public Boolean getEnable() {
		return mEnable;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// A fixed one-byte payload.
		int payloadLength = 0;
		
		payloadLength += 1; // mEnable
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// This is a single flag byte. The setting and event IDs are equal, 3852, and any code
		// matching replies to this command depends on them.
		buf.put((byte) MessageUtility.booleanToByte(mEnable));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
