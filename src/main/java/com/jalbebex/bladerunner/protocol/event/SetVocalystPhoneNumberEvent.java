/*
 * Holds the phone number string of a SET_VOCALYST_PHONE_NUMBER event. The string is either set
 * through the chained setter or decoded by parse, which the byte[] constructor calls.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetVocalystPhoneNumberEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SetVocalystPhoneNumberEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SET_VOCALYST_PHONE_NUMBER;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private String mVocalystPhoneNumber;
	
	public SetVocalystPhoneNumberEvent setVocalystPhoneNumber( String vocalystPhoneNumber )
	{
		this.mVocalystPhoneNumber = vocalystPhoneNumber;
		return this;
	}
	
	/**
	 * @return the vocalystPhoneNumber
	 */
	public String getVocalystPhoneNumber()
	{
		return mVocalystPhoneNumber;
	}

    /**
     * Reports the id held by the MESSAGE_ID enum constant to the Event base class.
     */
    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SetVocalystPhoneNumberEvent()
	{
		
	}
	
	public SetVocalystPhoneNumberEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		// Only bytes from offset 8 onward are decoded, and any bytes after the string are ignored.
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// Two unsigned big-endian bytes give the length in chars, so 0x00 0x03 means three chars
		// follow, six bytes in all.
		int mVocalystPhoneNumberLength = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		StringBuffer mVocalystPhoneNumberStringBuffer = new StringBuffer();
		for ( int i = 0; i < mVocalystPhoneNumberLength; i++ )
		{
			// Each char takes two bytes, big-endian; too few bytes remaining throws
			// BufferUnderflowException.
			mVocalystPhoneNumberStringBuffer.append( byteBuffer.getChar() );
		}
		mVocalystPhoneNumber = mVocalystPhoneNumberStringBuffer.toString();
	}
}
