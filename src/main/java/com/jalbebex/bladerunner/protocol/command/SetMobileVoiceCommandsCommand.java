package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetMobileVoiceCommands Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command is used to allow or disallow voice commands while connected to a
 * paired mobile device.
 * <br>
 * 
 * <br>
 * <strong>Behavior with No Parameter</strong>
 * <br>
 * Voice commands are allowed.
 * <br>
 * </p>
 */
public class SetMobileVoiceCommandsCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetMobileVoiceCommandsCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_MOBILE_VOICE_COMMANDS;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private Boolean mMobileVoiceCommands;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * If set to false, voice commands are NOT allowed while connected to a paired mobile device (mobile phone).
	 * 
	 */
	public SetMobileVoiceCommandsCommand setMobileVoiceCommands(Boolean val) {
		mMobileVoiceCommands = val;
		return this;
	}

	/**
	 * If set to false, voice commands are NOT allowed while connected to a paired mobile device (mobile phone).
	 * 
	 */
	public Boolean getMobileVoiceCommands() {
		return mMobileVoiceCommands;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The payload size is fixed at one byte and does not depend on the value.
		int payloadLength = 0;
		
		payloadLength += 1; // mMobileVoiceCommands
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// One flag byte. Per the class doc, sending no parameter allows voice commands, but this
		// method always writes a byte.
		buf.put((byte) MessageUtility.booleanToByte(mMobileVoiceCommands));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
