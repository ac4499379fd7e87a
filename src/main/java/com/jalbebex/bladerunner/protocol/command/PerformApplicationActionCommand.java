/*
 * Serializes a command that asks for an action of an application to be run, together with
 * operating data. The setters take plain integers, so callers pass ApplicationID.getValue() and
 * Action.getValue(). toByteArray writes the application id, the action, the data length and the
 * data. It passes that payload, with the fixed message id, the type and the inherited route, to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class PerformApplicationActionCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = PerformApplicationActionCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.PERFORM_APPLICATION_ACTION;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_EVENT_ID = 65283;
	
	private Integer mApplicationID;
	private Integer mAction;
	private byte[] mOperatingData;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Application codes 0 to 3, written as the first 2-byte field of the payload.
	 */
	public enum ApplicationID {
		ApplicationID_AudioPrompt(0), ApplicationID_HapticPrompt(1), ApplicationID_Dialog(2), ApplicationID_Lock(3);
		
		int value;
		
		ApplicationID(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return this.value;
		}
	}
	
	public PerformApplicationActionCommand setApplicationID(Integer value) {
		mApplicationID = value;
		return this;
	}
	
	public Integer getApplicationID() {
		return mApplicationID;
	}
	
	/**
	 * Each application numbers its own actions from 0, so values repeat across applications:
	 * AudioPromptCanned, HapticPromptCanned, DialogAlert and LockConfig are all 0. An action value
	 * is only meaningful together with its application id.
	 */
	public enum Action {
		AudioPromptCanned(0),
		AudioPromptTTS(1),
		AudioPromptWav(2),
		HapticPromptCanned(0),
		HapticPromptCustom(1),
		DialogAlert(0),
		DialogYesNo(1),
		DialogEnterOneNumber(2),
		DialogChooseOne(3),
		DialogChooseMulti(4),
		LockConfig(0);
		
		int value;
		
		Action(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return this.value;
		}
	}
	
	public PerformApplicationActionCommand setAction(Integer value) {
		mAction = value;
		return this;
	}
	
	public Integer getAction() {
		return mAction;
	}
	
	public PerformApplicationActionCommand setOperatingData(byte[] value) {
		mOperatingData = value;
		return this;
	}
	
	public byte[] getOperatingData() {
		return mOperatingData;
	}
	
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	/**
	 * All three fields must be set, or unboxing or reading the length throws NullPointerException.
	 * Each integer keeps only its low 16 bits. Application 2, action 1 and data {05} give 4 + 1 +
	 * 2 = 7 bytes: 00 02 00 01 00 01 05.
	 */
	public byte[] toByteArray() {
		// application ID and action as 2 bytes each
		int totalSize = 4;
		
		//"uint16_t" = 2 bytes
		//"uint8_t" = 1 byte
		
		totalSize += mOperatingData.length + 2 ;
		
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		bb.putShort(mApplicationID.shortValue());
		bb.putShort(mAction.shortValue());
		
		bb.putShort((short) mOperatingData.length);
		for(int i : mOperatingData) {
			bb.put((byte) i);
        }

		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
