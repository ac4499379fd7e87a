/*
 * Holds the orientation value of a SET_VOLUME_CONTROL_ORIENTATION event. It is either set through
 * the chained setter or decoded by parse from the single byte at offset 8 of a raw message.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetVolumeControlOrientationEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SetVolumeControlOrientationEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SET_VOLUME_CONTROL_ORIENTATION;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	/**
	 * Stays null until it is set or parsed.
	 */
	private Integer mOrientation;
	
	public SetVolumeControlOrientationEvent setOrientation( Integer orientation )
	{
		this.mOrientation = orientation;
		return this;
	}
	
	/**
	 * @return the orientation
	 */
	public Integer getOrientation()
	{
		return mOrientation;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SetVolumeControlOrientationEvent()
	{
		
	}
	
	public SetVolumeControlOrientationEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// The byte is signed, so 0x7F gives 127 but 0xFF gives -1; an empty payload after offset 8
		// throws BufferUnderflowException.
		mOrientation = Integer.valueOf( byteBuffer.get() );
	}
}
