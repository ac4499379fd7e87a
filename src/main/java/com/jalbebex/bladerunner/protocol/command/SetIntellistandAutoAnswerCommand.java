package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetIntellistandAutoAnswer Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command enables or disables the Intellistand capability. When set to
 * True, Intellistand is enabled.
 * <br>
 * </p>
 */
public class SetIntellistandAutoAnswerCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetIntellistandAutoAnswerCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_INTELLISTAND_AUTO_ANSWER;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private Boolean mIntellistand;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * The Intellistand setting. When set to True, the headset will automatically answer an incoming call when detecting
	 * the Predictive Talk Activation event.
	 * 
	 */
	public SetIntellistandAutoAnswerCommand setIntellistand(Boolean val) {
		mIntellistand = val;
		return this;
	}

	/**
	 * The Intellistand setting. When set to True, the headset will automatically answer an incoming call when detecting
	 * the Predictive Talk Activation event.
	 * 
	 */
	public Boolean getIntellistand() {
		return mIntellistand;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The fixed one-byte payload leaves no room for any other field.
		int payloadLength = 0;
		
		payloadLength += 1; // mIntellistand
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// The Intellistand flag is sent as one byte through booleanToByte. The command carries no
		// setting ID, and getIdentifier returns null.
		buf.put((byte) MessageUtility.booleanToByte(mIntellistand));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
