/*
 * Holds the total-time count of a TIME_USED event. parse reads it as a two-byte unsigned
 * big-endian value at offset 8.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TimeUsedEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TimeUsedEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.TIME_USED;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mTotalTime;
	
	/**
	 * Accepts any Integer, including values outside the 0 to 65535 range that parse can produce.
	 */
	public TimeUsedEvent setTotalTime( Integer totalTime )
	{
		this.mTotalTime = totalTime;
		return this;
	}
	
	/**
	 * @return the totalTime
	 */
	public Integer getTotalTime()
	{
		return mTotalTime;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public TimeUsedEvent()
	{
		
	}
	
	public TimeUsedEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// For example, 0x0E 0x10 gives 3600; masking keeps the result between 0 and 65535.
		mTotalTime = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
	}
}
