/*
 * Serializes a command whose whole payload is the one byte that MessageUtility.booleanToByte
 * returns for the state given to setState. toByteArray passes that byte, with the fixed message
 * id, the type and the inherited route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class MicrophoneMuteStateCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = MicrophoneMuteStateCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.MICROPHONE_MUTE_STATE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 3585;
	public static final int ASSOCIATED_EVENT_ID = 3585;
	
	private Boolean mState;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public MicrophoneMuteStateCommand setState(Boolean value) {
		mState = value;
		return this;
	}
	
	public Boolean getState() {
		return mState;
	}
	
	/**
	 * Returns null rather than an empty set, so callers must check for null.
	 */
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	public byte[] toByteArray() {
		// One byte is enough, because booleanToByte returns a single byte.
		int totalSize = 1;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		bb.put(MessageUtility.booleanToByte(mState));
		
		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
