package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetDefaultOutboundInterface Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This controls which interface the user would prefer audio to be streamed over
 * when outbound.
 * <br>
 * 
 * <br>
 * <strong>Behavior with No Parameter</strong>
 * <br>
 * Audio will automatically be routed over the first interface to become active.
 * <br>
 * </p>
 */
public class SetDefaultOutboundInterfaceCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetDefaultOutboundInterfaceCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_DEFAULT_OUTBOUND_INTERFACE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	/**
	 * The setting and event IDs are equal. Code that pairs this command with its setting and event
	 * relies on that match.
	 */
	public static final int ASSOCIATED_SETTING_ID = 3848;
	public static final int ASSOCIATED_EVENT_ID = 3848;
	/**
	 * This is the only class here with a non-null identifier set. It names the field that ties the
	 * command to its setting and event.
	 */
	private HashSet<String> mIdentifiers = new HashSet<String>();
	private Integer mInterfaceType;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Registers the identifier field name once per instance. A HashSet keeps a repeated add from
	 * making a duplicate.
	 */
	public SetDefaultOutboundInterfaceCommand() {
		mIdentifiers.add("mInterfaceType");
	}

	// Enumeration definition for InterfaceType

	public enum InterfaceType {
			InterfacePstn(0),
			InterfaceUsb(1),
			InterfaceMobile(2), ;

		int value;

		InterfaceType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * InterfaceType
	 * 
	 */
	public SetDefaultOutboundInterfaceCommand setInterfaceType(Integer val) {
		mInterfaceType = val;
		return this;
	}

	/**
	 * InterfaceType
	 * 
	 */
	public Integer getInterfaceType() {
		return mInterfaceType;
	}

	public HashSet<String> getIdentifier() {
		return mIdentifiers;
	}

	// Build the message to send
	public byte[] toByteArray() {
		int payloadLength = 0;
		
		payloadLength += 1; // mInterfaceType
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// The raw Integer is sent, not an InterfaceType. Callers pass InterfaceType.getValue(),
		// which is 0 to 2. Other values are truncated to one byte without any check.
		buf.put((byte) (int) mInterfaceType);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
