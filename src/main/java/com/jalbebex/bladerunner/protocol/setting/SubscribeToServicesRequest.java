package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Implementation of the BladeRunner Settings message:
<pre>
+-----------------------------------------------------+
|     Service ID            2 bytes                   |
+-----------------------------------------------------+
</pre>
 *
 * - Get
 */
public class SubscribeToServicesRequest extends SettingsRequest {
	/** This class's TAG */
	public static final String TAG = SubscribeToServicesRequest.class.getSimpleName();
	/** Message ID */
	public static final SettingEnum MESSAGE_ID = SettingEnum.SUBSCRIBE_TO_SERVICES;
	/** Message type */
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	/**
	 * int mServiceID
	 */
	private Integer mServiceID;
	
    /**
     * The ID comes from SUBSCRIBE_TO_SERVICES, which is shared with the response class.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

	/**
	 * Setter method for {@link #mServiceID}  
	 * 
	 * @param serviceID the int ServiceID 
	 * @return this {@link SubscribeToServicesRequest} message for chaining
	 */
	public SubscribeToServicesRequest setServiceID(Integer serviceID){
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


	@Override
	public byte[] toByteArray() {
        // The payload is a single 2-byte service ID.
        int capacity = 2;

		ByteBuffer buf = ByteBuffer.allocate(capacity);
		
		// Written big-endian because that is ByteBuffer's default order. shortValue keeps only the
		// low 16 bits, so 65536 is sent as 0. A null mServiceID throws here.
		buf.putShort(mServiceID.shortValue());
		byte[] bytes = buf.array();

		// prepareMessage adds the header and applies mRoute to the 2-byte payload.
		byte[] message = MessageUtility.prepareMessage(
				MESSAGE_ID, MESSAGE_TYPE, bytes, mRoute);

		return message;
	}
}
