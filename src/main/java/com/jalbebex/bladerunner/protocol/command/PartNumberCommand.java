/*
 * Serializes a command carrying a part number as a fixed 4-byte big-endian payload. toByteArray
 * passes it, with the fixed message id, the type and the inherited route, to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class PartNumberCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = PartNumberCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.PART_NUMBER;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 2565;
	public static final int ASSOCIATED_EVENT_ID = 2565;
	
	private Long mPartNumber;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public PartNumberCommand setPartNumber(Long value) {
		mPartNumber = value;
		return this;
	}
	
	public Long getPartNumber() {
		return mPartNumber;
	}
	
	/**
	 * Returns null rather than an empty set, so callers must check for null.
	 */
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	public byte[] toByteArray() {
		int totalSize = 4;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		// The Long keeps only its low 32 bits, so 0x100000002 is sent as 00 00 00 02. An unset
		// value throws NullPointerException when unboxed.
		bb.putInt(mPartNumber.intValue());
		
		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
