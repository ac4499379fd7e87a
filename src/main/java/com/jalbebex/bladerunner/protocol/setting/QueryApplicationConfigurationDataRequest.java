/*
 * Builds the query for one feature's application configuration data. The caller sets the feature
 * id and characteristic through the chained setters. toByteArray then writes them as two
 * big-endian shorts and wraps them with MessageUtility.prepareMessage, together with the message
 * id, the request type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class QueryApplicationConfigurationDataRequest extends SettingsRequest {
	private static final long serialVersionUID = 1L;

	public static final String TAG = QueryApplicationConfigurationDataRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.QUERY_APPLICATION_CONFIGURATION_DATA;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    

	
	@Override
	public int getBladerunnerMessageId() { 
		return MESSAGE_ID.id;
	}


    
	private Integer mFeatureID;
    public QueryApplicationConfigurationDataRequest setFeatureID(Integer featureID) { mFeatureID = featureID; return this; }

    
    public Integer getFeatureID() { return mFeatureID; }


    
	private Integer mCharacteristic;
    public QueryApplicationConfigurationDataRequest setCharacteristic(Integer characteristic) { mCharacteristic = characteristic; return this; }

    
    public Integer getCharacteristic() { return mCharacteristic; }


	
	@Override
	public byte[] toByteArray() {
		// calculate length input boundaries of message buffer
		final int lengthOfHeader    = 4;

		// assemble message buffer 
		ByteBuffer byteBuffer = ByteBuffer.allocate(lengthOfHeader);
		
		//** short *
		// FeatureID
		byteBuffer.putShort(mFeatureID.shortValue());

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
