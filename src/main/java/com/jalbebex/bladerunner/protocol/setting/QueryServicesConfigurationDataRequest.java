/*
 * Builds the request for a service's configuration data. The caller sets service id and
 * characteristic with the chained setters. toByteArray writes them as two big-endian shorts into a
 * four-byte body and returns the framed bytes from MessageUtility.prepareMessage, given the
 * message id, request type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class QueryServicesConfigurationDataRequest extends SettingsRequest {
	private static final long serialVersionUID = 1L;

	public static final String TAG = QueryServicesConfigurationDataRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.QUERY_SERVICES_CONFIGURATION_DATA;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    

	
	@Override
	public int getBladerunnerMessageId() { 
		return MESSAGE_ID.id;
	}


    
	private Integer mServiceID;
    public QueryServicesConfigurationDataRequest setServiceID(Integer serviceID) { mServiceID = serviceID; return this; }

    
    public Integer getServiceID() { return mServiceID; }


    
	private Integer mCharacteristic;
    public QueryServicesConfigurationDataRequest setCharacteristic(Integer characteristic) { mCharacteristic = characteristic; return this; }

    
    public Integer getCharacteristic() { return mCharacteristic; }


	
	@Override
	public byte[] toByteArray() {
		// calculate length input boundaries of message buffer
		final int lengthOfHeader    = 4;

		// assemble message buffer 
		ByteBuffer byteBuffer = ByteBuffer.allocate(lengthOfHeader);
		
		//** short *
		// ServiceID
		byteBuffer.putShort(mServiceID.shortValue());

		//** short *
		// Characteristic
		byteBuffer.putShort(mCharacteristic.shortValue());


		// prepare message buffer
		byte[] messageInByteArray = byteBuffer.array();
		byte[] preparedMessage    = MessageUtility.prepareMessage(
				MESSAGE_ID, 
				MESSAGE_TYPE, 
				messageInByteArray, 
				mRoute);
		return preparedMessage;
	}
}
