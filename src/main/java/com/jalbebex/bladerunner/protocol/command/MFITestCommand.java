/*
 * Serializes a test command whose entire payload is one byte taken from the integer given to
 * setCommand. toByteArray passes that byte, with the fixed message id, the type and the inherited
 * route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class MFITestCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = MFITestCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.MFI_TEST;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	private Integer mCommand;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public MFITestCommand setCommand(Integer value) {
		mCommand = value;
		return this;
	}
	
	public Integer getCommand() {
		return mCommand;
	}
	
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	public byte[] toByteArray() {
		int totalSize = 1;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		// Only the low 8 bits are kept, so 300 (0x12C) is sent as 0x2C. An unset value throws
		// NullPointerException.
		bb.put(mCommand.byteValue());
		
		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
