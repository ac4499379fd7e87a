/*
 * Decodes a reply into a byte array. The constructor taking an id and a raw message parses it
 * immediately. The no-argument constructor sets id -1 and leaves the data null until setData
 * supplies it.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PlatformSpecificInstrumentationMessageResult extends CommandResult 
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = PlatformSpecificInstrumentationMessageCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	private byte[] mData;
	
	public PlatformSpecificInstrumentationMessageResult(int id, byte[] data)
	{
		super(id);
		parse(data);
	}
	
	public PlatformSpecificInstrumentationMessageResult()
	{
		super(-1);
	}
	
	public PlatformSpecificInstrumentationMessageResult setData(byte[] value) {
		mData = value;
		return this;
	}
	
	public byte[] getData() {
		return mData;
	}
	
	@Override public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	/**
	 * Skips the first 8 bytes of the message, reads a big-endian unsigned 16-bit length, then
	 * copies that many following bytes. If 00 02 7F 80 follows the skipped part, mData becomes
	 * {7F, 80}. Extra bytes after the data are ignored. A message too short for the skip or the
	 * declared length makes copyOfRange or get throw.
	 */
	public void parse(byte[] message) {
		int start = 8;
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		int dataLength;
		//uint16_t = 2 bytes
		dataLength = (bb.get() & 0xFF) << 8
				| (bb.get() & 0xFF);
		
		mData = new byte[dataLength];
		for(int j = 0; j < dataLength ; j++)
		{
			mData[j] = bb.get();
		}
		
	}
}
