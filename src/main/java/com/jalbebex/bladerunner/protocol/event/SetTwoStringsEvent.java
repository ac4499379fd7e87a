/*
 * Holds the two strings of a SET_TWO_STRINGS event. An instance is filled either through the
 * chained setters after the no-argument constructor, or by the byte[] constructor, which hands the
 * message to parse. Both strings use the same layout from offset 8: a two-byte big-endian length
 * that counts characters, followed by that many two-byte chars.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetTwoStringsEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SetTwoStringsEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SET_TWO_STRINGS;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private String mFirstValue;
	
	private String mSecondValue;
	
	/**
	 * Returns this so that setters can be chained after the no-argument constructor.
	 */
	public SetTwoStringsEvent setFirstValue( String firstValue )
	{
		this.mFirstValue = firstValue;
		return this;
	}
	
	/**
	 * @return the firstValue
	 */
	public String getFirstValue()
	{
		return mFirstValue;
	}

	/**
	 * @param secondValue the secondValue to set
	 */
	public SetTwoStringsEvent setSecondValue( String secondValue )
	{
		this.mSecondValue = secondValue;
		return this;
	}
	
	/**
	 * @return the secondValue
	 */
	public String getSecondValue()
	{
		return mSecondValue;
	}
	
    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SetTwoStringsEvent()
	{
		
	}
	
	/**
	 * Decodes at once, so any exception from parse escapes the constructor.
	 */
	public SetTwoStringsEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		// Bytes before offset 8 are never read, and a message shorter than 8 bytes makes
		// copyOfRange throw.
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// Masking each byte with 0xff keeps it unsigned, so bytes 0x01 0x02 give 258 and the
		// length ranges from 0 to 65535.
		int mFirstValueLength = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		StringBuffer mFirstValueStringBuffer = new StringBuffer();
		for ( int i = 0; i < mFirstValueLength; i++ )
		{
			// getChar reads two bytes big-endian, ByteBuffer's default order, so 0x00 0x41 appends
			// 'A'; a length larger than the chars remaining throws BufferUnderflowException.
			mFirstValueStringBuffer.append( byteBuffer.getChar() );
		}
		mFirstValue = mFirstValueStringBuffer.toString();
		// The second length begins right after the last char of the first string, and mFirstValue
		// is already overwritten if this read fails.
		int mSecondValueLength = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		StringBuffer mSecondValueStringBuffer = new StringBuffer();
		for ( int i = 0; i < mSecondValueLength; i++ )
		{
			mSecondValueStringBuffer.append( byteBuffer.getChar() );
		}
		mSecondValue = mSecondValueStringBuffer.toString();
	}
}
