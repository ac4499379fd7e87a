/*
 * Serializes a command carrying three raw byte fields (ID, color and state) into one message.
 * Callers fill the fields through the chained setters and then call toByteArray. It writes each
 * field as a big-endian 2-byte length followed by its bytes, in ID, color, state order. It then
 * passes that payload, with the fixed message id, the message type and the inherited route, to
 * MessageUtility.prepareMessage and returns the result.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class LEDStatusGenericCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = LEDStatusGenericCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.LED_STATUS_GENERIC;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 3591;
	public static final int ASSOCIATED_EVENT_ID = 3591;
	
	private byte[] mID;
	private byte[] mColor;
	private byte[] mState;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public LEDStatusGenericCommand setID(byte[] value) {
		mID = value;
		return this;
	}
	
	public byte[] getID() {
		return mID;
	}
	
	public LEDStatusGenericCommand setColor(byte[] value) {
		mColor = value;
		return this;
	}
	
	public byte[] getColor() {
		return mColor;
	}
	
	public LEDStatusGenericCommand setState(byte[] value) {
		mState = value;
		return this;
	}
	
	public byte[] getState() {
		return mState;
	}
	
	/**
	 * Returns null rather than an empty set, so callers must check before iterating.
	 */
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	/**
	 * All three arrays must be set, or reading their lengths throws NullPointerException. An empty
	 * array still costs its 2-byte length. For ID {01}, color {02, 03} and state {} the payload is
	 * 3 + 4 + 2 = 9 bytes: 00 01 01 00 02 02 03 00 00.
	 */
	public byte[] toByteArray() {
		int totalSize = 0;
		
		//"uint16_t" = 2 bytes
		//"uint8_t" = 1 byte
		
		totalSize += mID.length + 2 ;
		totalSize += mColor.length + 2 ;
		totalSize += mState.length + 2 ;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		bb.putShort((short) mID.length);
		// Each byte is widened to int and cast back, so its value is written unchanged.
		for(int i : mID) {
			bb.put((byte) i);
        }

		bb.putShort((short) mColor.length);
		for(int i : mColor) {
			bb.put((byte) i);
        }

		bb.putShort((short) mState.length);
		for(int i : mState) {
			bb.put((byte) i);
        }

		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
