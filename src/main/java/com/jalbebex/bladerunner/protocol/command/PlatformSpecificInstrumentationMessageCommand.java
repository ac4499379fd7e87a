/*
 * Serializes a command carrying one raw byte array as a big-endian 2-byte length followed by the
 * bytes. toByteArray passes this payload, with the fixed message id, the type and the inherited
 * route, to MessageUtility.prepareMessage. PlatformSpecificInstrumentationMessageResult reads the
 * same length-plus-bytes layout back.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class PlatformSpecificInstrumentationMessageCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = PlatformSpecificInstrumentationMessageCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	private byte[] mData;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public PlatformSpecificInstrumentationMessageCommand setData(byte[] value) {
		mData = value;
		return this;
	}
	
	public byte[] getData() {
		return mData;
	}
	
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	/**
	 * mData must be set, or reading its length throws NullPointerException. For {01, 02, 03} the
	 * payload is 3 + 2 = 5 bytes, 00 03 01 02 03. An empty array yields only the 00 00 length.
	 */
	public byte[] toByteArray() {
		int totalSize = 0;
		
		//"uint16_t" = 2 bytes
		//"uint8_t" = 1 byte
		
		totalSize += mData.length + 2 ;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		bb.putShort((short) mData.length);
		for(int i : mData) {
			bb.put((byte) i);
        }

		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
