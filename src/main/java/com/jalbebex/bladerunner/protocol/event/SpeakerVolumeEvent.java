/*
 * Holds a value type and a volume from a SPEAKER_VOLUME event. parse reads one byte and then a
 * two-byte short, starting at offset 8, so three bytes in all.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SpeakerVolumeEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SpeakerVolumeEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SPEAKER_VOLUME;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mVolumeValueType;
	
	private Integer mVolume;
	
	public SpeakerVolumeEvent setVolumeValueType( Integer volumeValueType )
	{
		this.mVolumeValueType = volumeValueType;
		return this;
	}
	
	/**
	 * @return the volumeValueType
	 */
	public Integer getVolumeValueType()
	{
		return mVolumeValueType;
	}

	/**
	 * @param volume the volume to set
	 */
	public SpeakerVolumeEvent setVolume( Integer volume )
	{
		this.mVolume = volume;
		return this;
	}
	
	/**
	 * @return the volume
	 */
	public Integer getVolume()
	{
		return mVolume;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SpeakerVolumeEvent()
	{
		
	}
	
	/**
	 * Parses immediately; a short or null message makes the constructor throw.
	 */
	public SpeakerVolumeEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// A signed byte, with a range of -128 to 127.
		mVolumeValueType = Integer.valueOf( byteBuffer.get() );
		// getShort reads big-endian and keeps the sign, unlike the masked two-byte reads in
		// sibling events: 0x00 0x64 gives 100, but 0xFF 0xFF gives -1.
		mVolume = Integer.valueOf( byteBuffer.getShort() );
	}
}
