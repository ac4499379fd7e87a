/*
 * Holds the state flag of a TRANSMIT_AUDIO_STATE event. The flag is either decoded by parse from
 * the byte at offset 8 through MessageUtility.byteToBoolean, or set directly with the chained
 * setter.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TransmitAudioStateEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TransmitAudioStateEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.TRANSMIT_AUDIO_STATE;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	/**
	 * Stays null until it is set or parsed.
	 */
	private Boolean mState;
	
	public TransmitAudioStateEvent setState( Boolean state )
	{
		this.mState = state;
		return this;
	}
	
	/**
	 * @return the state
	 */
	public Boolean getState()
	{
		return mState;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public TransmitAudioStateEvent()
	{
		
	}
	
	public TransmitAudioStateEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// Any bytes after the first payload byte are ignored; an empty payload throws
		// BufferUnderflowException.
		mState = MessageUtility.byteToBoolean( byteBuffer.get() );
	}
}
