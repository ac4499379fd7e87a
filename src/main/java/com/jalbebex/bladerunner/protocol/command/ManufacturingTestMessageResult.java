/*
 * Decodes a reply into a byte array. The constructor taking an id and a raw message parses it at
 * once. The no-argument constructor uses id -1 and leaves the data null until setData is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ManufacturingTestMessageResult extends CommandResult 
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = ManufacturingTestMessageCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.MANUFACTURING_TEST_MESSAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	private byte[] mData;
	
	public ManufacturingTestMessageResult(int id, byte[] data)
	{
		super(id);
		parse(data);
	}
	
	public ManufacturingTestMessageResult()
	{
		super(-1);
	}
	
	public ManufacturingTestMessageResult setData(byte[] value) {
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
	 * Skips the first 8 bytes, reads a big-endian unsigned 16-bit length, then copies that many
	 * bytes. If 00 03 AA BB CC follows the skipped part, mData becomes {AA, BB, CC}. Trailing
	 * bytes are ignored. A message that is too short makes copyOfRange or get throw.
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
