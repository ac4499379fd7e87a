package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetGenesGUID Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command is used to set the GenesGUID of the user that is permitted to
 * use the headset. If used, a matching event is also sent, containing the same
 * information as the set command.
 * <br>
 * </p>
 */
public class SetGenesGUIDCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetGenesGUIDCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_GENES_GUID;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 2590;
	public static final int ASSOCIATED_EVENT_ID = 2590;
	private byte[] mGuid;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Byte array containing the GUID of the user that is permitted to use the headset.
	 * 
	 */
	public SetGenesGUIDCommand setGuid(byte[] val) {
		mGuid = val;
		return this;
	}

	/**
	 * Byte array containing the GUID of the user that is permitted to use the headset.
	 * 
	 */
	public byte[] getGuid() {
		return mGuid;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// Length-prefixed byte array: a 2-byte big-endian length, then the raw bytes. A 16-byte
		// GUID gives 18 bytes.
		int payloadLength = 0;
		
		payloadLength += 2; // mGuid
		// A null GUID throws NullPointerException. An empty array sends only the prefix, 0.
		payloadLength += mGuid.length; // mGuid

		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// Lengths over 32767 turn negative as a short, and lengths over 65535 wrap, so the prefix
		// no longer matches the data.
		buf.putShort((short) mGuid.length);
		for (byte i : mGuid) {
			buf.put((byte) i);
		}

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
