/*
 * Holds data delivered for a subscribed service: a service id, a characteristic and a raw byte
 * payload. From offset 8, parse reads two unsigned big-endian two-byte ids, then a two-byte
 * length, then that many data bytes. The byte[] is stored and returned by reference, so changes
 * made through getServiceData, or to an array passed to setServiceData, show up in the event.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SubscribedServiceDataEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SubscribedServiceDataEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.SUBSCRIBED_SERVICE_DATA;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	private Integer mServiceID;
	
	private Integer mCharacteristic;
	
	private byte[] mServiceData;
	
	public SubscribedServiceDataEvent setServiceID( Integer serviceID )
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
	public SubscribedServiceDataEvent setCharacteristic( Integer characteristic )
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
	 * @param serviceData the serviceData to set
	 */
	public SubscribedServiceDataEvent setServiceData( byte[] serviceData )
	{
		this.mServiceData = serviceData;
		return this;
	}
	
	/**
	 * @return the serviceData
	 */
	public byte[] getServiceData()
	{
		return mServiceData;
	}

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public SubscribedServiceDataEvent()
	{
		
	}
	
	public SubscribedServiceDataEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		mServiceID = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		mCharacteristic = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		// A length of 0 yields an empty array rather than null; the largest possible length is
		// 65535.
		int mServiceDataLength = ((0xff & byteBuffer.get()) << 8) | (0xff & byteBuffer.get());
		mServiceData = new byte[ mServiceDataLength ];
		// For example, the bytes 00 01 00 02 00 03 0A 0B 0C after offset 8 give service 1,
		// characteristic 2 and data {0x0A, 0x0B, 0x0C}; a shorter payload throws
		// BufferUnderflowException.
		for ( int i = 0; i < mServiceDataLength; i++ )
		{
			mServiceData[i] = byteBuffer.get();
		}
	}
}
