/*
 * Holds a serial number as raw bytes. parse expects, at offset 8, a length in two unsigned
 * big-endian bytes followed by the bytes themselves. The setter and getter pass the array by
 * reference without copying it.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TattooSerialNumberEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TattooSerialNumberEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.TATTOO_SERIAL_NUMBER;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private byte[] mSerialNumber;
	
	public TattooSerialNumberEvent setSerialNumber( byte[] serialNumber )
	{
		this.mSerialNumber = serialNumber;
		return this;
	}
	
	/**
	 * @return the serialNumber
	 */
	public byte[] getSerialNumber()
	{
		return mSerialNumber;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public TattooSerialNumberEvent()
	{
		
	}
	
	/**
	 * Runs parse straight away, so a malformed message fails during construction.
	 */
	public TattooSerialNumberEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// For example, 0x00 0x04 means the next four bytes form the serial number.
		int mSerialNumberLength = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		mSerialNumber = new byte[ mSerialNumberLength ];
		for ( int i = 0; i < mSerialNumberLength; i++ )
		{
			// Bytes beyond the stated length are ignored; too few bytes throws
			// BufferUnderflowException.
			mSerialNumber[i] = byteBuffer.get();
		}
	}
}
