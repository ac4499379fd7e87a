/*
 * Holds the enable flag of a TEST_INTERFACE_ENABLE_DISABLE event. parse takes the single byte at
 * offset 8 and converts it with MessageUtility.byteToBoolean; otherwise, the chained setter sets
 * the flag directly.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TestInterfaceEnableDisableEvent extends Event
{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TestInterfaceEnableDisableEvent.class.getSimpleName();
    
    public static final EventEnum MESSAGE_ID = EventEnum.TEST_INTERFACE_ENABLE_DISABLE;
    
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
	
	/**
	 * A Boolean wrapper that is null until set or parsed, so unboxing the getter's result on an
	 * empty instance throws NullPointerException.
	 */
	private Boolean mTestInterfaceEnable;
	
	public TestInterfaceEnableDisableEvent setTestInterfaceEnable( Boolean testInterfaceEnable )
	{
		this.mTestInterfaceEnable = testInterfaceEnable;
		return this;
	}
	
	/**
	 * @return the testInterfaceEnable
	 */
	public Boolean getTestInterfaceEnable()
	{
		return mTestInterfaceEnable;
	}

    /**
     * Reports the TEST_INTERFACE_ENABLE_DISABLE id to the Event base class.
     */
    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }
    
    public TestInterfaceEnableDisableEvent()
	{
		
	}
	
	public TestInterfaceEnableDisableEvent( byte[] message )
	{
		this.parse( message );
	}
	
	public void parse( byte[] message )
	{
		final int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap( Arrays.copyOfRange( message, start, message.length ));

		// Only one byte is read; a message of exactly 8 bytes has none, so this throws
		// BufferUnderflowException.
		mTestInterfaceEnable = MessageUtility.byteToBoolean( byteBuffer.get() );
	}
}
