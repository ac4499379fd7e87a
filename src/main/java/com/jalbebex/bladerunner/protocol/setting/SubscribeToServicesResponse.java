package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Implementation of the BladeRunner Settings message:
<pre>
+-----------------------------------------------------+
|     Service ID            2 bytes                   |
+-----------------------------------------------------+
|     Mode                  2 bytes                   |
+-----------------------------------------------------+
|     Period                2 bytes                   |
+-----------------------------------------------------+
</pre>
 *
*/
public class SubscribeToServicesResponse extends SettingsResponse {
	/** This class's TAG */
	public static final String TAG = SubscribeToServicesRequest.class.getSimpleName();
	/** Message ID */
	public static final SettingEnum MESSAGE_ID = SettingEnum.SUBSCRIBE_TO_SERVICES;
	/** Message type */
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	/**
	 * int mServiceID
	 */
	private Integer mServiceID;
	
	/**
	 * int mMode
	 */
	private Integer mMode;
	
	/**
	 * int mPeriod
	 */
	private Integer mPeriod;
	
	/**
	 * Setter method for {@link #mServiceID}  
	 * 
	 * @param serviceID the int ServiceID 
	 * @return this {@link SubscribeToServicesResponse} message for chaining
	 */
	public SubscribeToServicesResponse setServiceID(Integer serviceID){
		mServiceID = serviceID;
		return this;
	}

	/**
	 * Getter method for {@link #mServiceID}  
	 * 
	 * @return the int ServiceID
	 */
	public Integer getServiceID(){
		return mServiceID;
	}

	/**
	 * Setter method for {@link #mMode}  
	 * 
	 * @param mode the int Mode 
	 * @return this {@link SubscribeToServicesResponse} message for chaining
	 */
	public SubscribeToServicesResponse setMode(Integer mode){
		mMode = mode;
		return this;
	}

	/**
	 * Getter method for {@link #mMode}  
	 * 
	 * @return the int Mode
	 */
	public Integer getMode(){
		return mMode;
	}

	/**
	 * Setter method for {@link #mPeriod}  
	 * 
	 * @param period the int Period 
	 * @return this {@link SubscribeToServicesResponse} message for chaining
	 */
	public SubscribeToServicesResponse setPeriod(Integer period){
		mPeriod = period;
		return this;
	}

	/**
	 * Getter method for {@link #mPeriod}  
	 * 
	 * @return the int Period
	 */
	public Integer getPeriod(){
		return mPeriod;
	}


    /**
     * The ID is shared with SubscribeToServicesRequest.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
	 * Constructor
	 * 
	 * @param internalId {@link BaseMessage#mInternalId}
	 * @param message the message in bytes array
	 */
	public SubscribeToServicesResponse(int internalId, byte[] message) {
		// The parent constructor runs first; parse then sets the service ID, mode and period.
		super(internalId);
        // Parse the message payload
        parse(message);
    }

    /**
     * Empty Constructor
     */
    public SubscribeToServicesResponse() {
        // -1 marks a response built without received bytes.
        super(-1);
    }

	@Override
	public void parse(byte[] message) {
		// Payload starts after the 8-byte message header
		int startPayloadIdx = 8;
		// Skips the 8-byte header; anything after the first 6 payload bytes is ignored.
		byte[] msgPayload = Arrays.copyOfRange(message, startPayloadIdx, message.length);
		ByteBuffer buffer = ByteBuffer.wrap(msgPayload);
		// The fields are read in wire order: service ID, then mode, then period. Each is a
		// big-endian unsigned 16-bit value (0x00 0x0A gives 10), masked so it stays in 0..65535.
		mServiceID = (buffer.get() & 0xff) << 8
				| buffer.get() & 0xff;
		// Changing the read order would shift every field that follows it. A payload under 6 bytes
		// throws BufferUnderflowException partway through, leaving the earlier fields already set.
		mMode = (buffer.get() & 0xff) << 8
				| buffer.get() & 0xff;
		mPeriod = (buffer.get() & 0xff) << 8
				| buffer.get() & 0xff;
	}
}
