/*
 * Holds the connection id, strength and nearFar values of a SIGNAL_STRENGTH event. parse reads
 * them from offset 8 of the message as three consecutive single bytes, in exactly that order.
 * Alternatively, the chained setters build or change an instance field by field after the
 * no-argument constructor.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SignalStrengthEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SignalStrengthEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SIGNAL_STRENGTH;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mConnectionId;
	
	private Integer mStrength;
	
	private Integer mNearFar;
	
	/**
	 * Returns this so that the three setters can be chained.
	 */
	public SignalStrengthEvent setConnectionId( Integer connectionId )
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
	 * @param strength the strength to set
	 */
	public SignalStrengthEvent setStrength( Integer strength )
	{
		this.mStrength = strength;
		return this;
	}
	
	/**
	 * @return the strength
	 */
	public Integer getStrength()
	{
		return mStrength;
	}

	/**
	 * @param nearFar the nearFar to set
	 */
	public SignalStrengthEvent setNearFar( Integer nearFar )
	{
		this.mNearFar = nearFar;
		return this;
	}
	
	/**
	 * @return the nearFar
	 */
	public Integer getNearFar()
	{
		return mNearFar;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SignalStrengthEvent()
	{
		
	}
	
	public SignalStrengthEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// Each get() advances one byte, so the field order here must match the message layout; the
		// bytes are signed, so 0x80 gives -128.
		mConnectionId = Integer.valueOf( byteBuffer.get() );
		mStrength = Integer.valueOf( byteBuffer.get() );
		// A payload of fewer than three bytes throws BufferUnderflowException here or earlier, and
		// any fields read before the failure stay overwritten.
		mNearFar = Integer.valueOf( byteBuffer.get() );
	}
}
