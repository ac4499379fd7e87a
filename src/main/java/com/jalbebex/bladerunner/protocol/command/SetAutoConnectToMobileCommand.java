package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetAutoConnectToMobile Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * When set to attempt auto-connect on startup, the headset will begin on power
 * up a background reconnection with the last phone that it was paired with. If
 * Bluetooth is not enabled, this setting will not apply.
 * <br>
 * </p>
 */
public class SetAutoConnectToMobileCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetAutoConnectToMobileCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUTO_CONNECT_TO_MOBILE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private Boolean mAutoConnect;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Set the auto-connect enable. If the parameter is set True, the headset will begin auto-startup
	 * reconnection.
	 * 
	 */
	public SetAutoConnectToMobileCommand setAutoConnect(Boolean val) {
		mAutoConnect = val;
		return this;
	}

	/**
	 * Set the auto-connect enable. If the parameter is set True, the headset will begin auto-startup
	 * reconnection.
	 * 
	 */
	public Boolean getAutoConnect() {
		return mAutoConnect;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The length is counted first, so the buffer is allocated to fit the fields exactly. A
		// field added later must be counted here as well, or the later put overflows the buffer.
		int payloadLength = 0;
		
		payloadLength += 1; // mAutoConnect
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// The payload is one byte built from the Boolean by MessageUtility.booleanToByte. Whatever
		// that helper does with a null value decides what is sent when setAutoConnect was never
		// called.
		buf.put((byte) MessageUtility.booleanToByte(mAutoConnect));

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
