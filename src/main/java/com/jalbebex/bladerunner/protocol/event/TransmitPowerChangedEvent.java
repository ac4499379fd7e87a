/*
 * Holds the connection id and power value of a TRANSMIT_POWER_CHANGED event. From offset 8, parse
 * reads one signed byte and then a signed big-endian short, three bytes in all.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TransmitPowerChangedEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TransmitPowerChangedEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.TRANSMIT_POWER_CHANGED;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mConnectionId;
	
	private Integer mPower;
	
	public TransmitPowerChangedEvent setConnectionId( Integer connectionId )
	{
		this.mConnectionId = connectionId;
		return this;
	}
	
	/**
	 * @return the connectionId
	 */
	public Integer getConnectionId()
	{
		return mConnectionId;
	}

	/**
	 * @param power the power to set
	 */
	public TransmitPowerChangedEvent setPower( Integer power )
	{
		this.mPower = power;
		return this;
	}
	
	/**
	 * @return the power
	 */
	public Integer getPower()
	{
		return mPower;
	}

    /**
     * Reports the TRANSMIT_POWER_CHANGED id to the Event base class.
     */
    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public TransmitPowerChangedEvent()
	{
		
	}
	
	public TransmitPowerChangedEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// A signed byte, so 0xFF gives -1.
		mConnectionId = Integer.valueOf( byteBuffer.get() );
		// getShort sign-extends, so 0xFF 0xF6 gives -10 and 0x00 0x14 gives 20; fewer than two
		// bytes remaining throws BufferUnderflowException after mConnectionId is already set.
		mPower = Integer.valueOf( byteBuffer.getShort() );
	}
}
