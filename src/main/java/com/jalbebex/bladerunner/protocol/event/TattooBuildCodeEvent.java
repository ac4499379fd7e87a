/*
 * Holds a build code as raw bytes. parse decodes it from a two-byte big-endian length at offset 8
 * followed by that many bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TattooBuildCodeEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TattooBuildCodeEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.TATTOO_BUILD_CODE;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	/**
	 * setBuildCode and getBuildCode store and return this array by reference, without copying it.
	 */
	private byte[] mBuildCode;
	
	public TattooBuildCodeEvent setBuildCode( byte[] buildCode )
	{
		this.mBuildCode = buildCode;
		return this;
	}
	
	/**
	 * @return the buildCode
	 */
	public byte[] getBuildCode()
	{
		return mBuildCode;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public TattooBuildCodeEvent()
	{
		
	}
	
	public TattooBuildCodeEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// The length is unsigned, so 0x01 0x00 means 256 bytes follow, and 0 gives an empty array.
		int mBuildCodeLength = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		mBuildCode = new byte[ mBuildCodeLength ];
		for ( int i = 0; i < mBuildCodeLength; i++ )
		{
			// Too few remaining bytes throws BufferUnderflowException, and mBuildCode then already
			// points to the new, partly filled array.
			mBuildCode[i] = byteBuffer.get();
		}
	}
}
