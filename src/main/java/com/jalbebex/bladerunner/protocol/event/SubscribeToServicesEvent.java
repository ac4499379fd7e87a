/*
 * Holds the service id, characteristic, mode and period of a SUBSCRIBE_TO_SERVICES event. parse
 * reads them from offset 8 as four unsigned big-endian two-byte fields, in that order, eight bytes
 * in all. Alternatively, the chained setters build an instance field by field. Each field stays
 * null until it is set or parsed.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SubscribeToServicesEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SubscribeToServicesEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SUBSCRIBE_TO_SERVICES;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mServiceID;
	
	private Integer mCharacteristic;
	
	private Integer mMode;
	
	private Integer mPeriod;
	
	/**
	 * Returns this so that calls can be chained, for example new
	 * SubscribeToServicesEvent().setServiceID(1).setMode(2).
	 */
	public SubscribeToServicesEvent setServiceID( Integer serviceID )
	{
		this.mServiceID = serviceID;
		return this;
	}
	
	/**
	 * @return the serviceID
	 */
	public Integer getServiceID()
	{
		return mServiceID;
	}

	/**
	 * @param characteristic the characteristic to set
	 */
	public SubscribeToServicesEvent setCharacteristic( Integer characteristic )
	{
		this.mCharacteristic = characteristic;
		return this;
	}
	
	/**
	 * @return the characteristic
	 */
	public Integer getCharacteristic()
	{
		return mCharacteristic;
	}

	/**
	 * @param mode the mode to set
	 */
	public SubscribeToServicesEvent setMode( Integer mode )
	{
		this.mMode = mode;
		return this;
	}
	
	/**
	 * @return the mode
	 */
	public Integer getMode()
	{
		return mMode;
	}

	/**
	 * @param period the period to set
	 */
	public SubscribeToServicesEvent setPeriod( Integer period )
	{
		this.mPeriod = period;
		return this;
	}
	
	/**
	 * @return the period
	 */
	public Integer getPeriod()
	{
		return mPeriod;
	}

    /**
     * Reports the SUBSCRIBE_TO_SERVICES id to the Event base class.
     */
    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SubscribeToServicesEvent()
	{
		
	}
	
	public SubscribeToServicesEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// Masking with 0xff before shifting keeps each field unsigned, so bytes 0xFF 0xFE give
		// 65534, not -2; the int result is autoboxed to Integer.
		mServiceID = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		mCharacteristic = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		mMode = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		// A payload shorter than eight bytes throws BufferUnderflowException part way through,
		// after earlier fields have already been overwritten.
		mPeriod = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
	}
}
