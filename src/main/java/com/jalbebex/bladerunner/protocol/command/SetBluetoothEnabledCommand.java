package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetBluetoothEnabled Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * The SetBluetoothEnabledCommand sets the state of the Bluetooth capability.
 * <br>
 * </p>
 */
public class SetBluetoothEnabledCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetBluetoothEnabledCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_BLUETOOTH_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private Boolean mBluetoothEnabled;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * The enabled boolean sets the Bluetooth enabled.
	 * 
	 */
	public SetBluetoothEnabledCommand setBluetoothEnabled(Boolean val) {
		mBluetoothEnabled = val;
		return this;
	}

	/**
	 * The enabled boolean sets the Bluetooth enabled.
	 * 
	 */
	public Boolean getBluetoothEnabled() {
		return mBluetoothEnabled;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// This is a fixed one-byte payload, so the allocation and the single put must stay in
		// step.
		int payloadLength = 0;
		
		payloadLength += 1; // mBluetoothEnabled
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// Serialized as a single byte by MessageUtility.booleanToByte. No null check is done on
		// this side, so a command that was never set is handed to the helper as null.
		buf.put((byte) MessageUtility.booleanToByte(mBluetoothEnabled));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
