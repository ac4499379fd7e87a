/*
 * Decodes the reply carrying one feature's application configuration data. The two-argument
 * constructor records the route through the superclass and parses at once, so a malformed message
 * makes construction throw. The no-argument constructor uses route -1 and leaves every field null
 * for the setters. parse skips an eight-byte header, reads an unsigned 16-bit feature id,
 * characteristic and data length, then copies that many raw bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class QueryApplicationConfigurationDataResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	public static final String TAG = QueryApplicationConfigurationDataRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.QUERY_APPLICATION_CONFIGURATION_DATA;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    

	

    
	private Integer mFeatureID;
    public QueryApplicationConfigurationDataResponse setFeatureID(Integer featureID) { mFeatureID = featureID; return this; }

    
    public Integer getFeatureID() { return mFeatureID; }


    
	private Integer mCharacteristic;
    public QueryApplicationConfigurationDataResponse setCharacteristic(Integer characteristic) { mCharacteristic = characteristic; return this; }

    
    public Integer getCharacteristic() { return mCharacteristic; }


    
	private byte[] mConfigurationData;
    public QueryApplicationConfigurationDataResponse setConfigurationData(byte[] configurationData) { mConfigurationData = configurationData; return this; }

    
    public byte[] getConfigurationData() { return mConfigurationData; }


	

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public QueryApplicationConfigurationDataResponse(int routeId, byte[] message) {
		super(routeId);
		parse(message);
	}

	public QueryApplicationConfigurationDataResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// need to trim the message header
		final int lengthOfResponseHeader = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, lengthOfResponseHeader, message.length));
		// Each 16-bit field is read big-endian and unsigned: bytes 0x01 0x02 give 258, and 0xFF
		// 0xFF give 65535.
		mFeatureID = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		mCharacteristic = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
		int mConfigurationDataLength = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
	    // A length of 0 gives an empty array. If fewer bytes follow than the length states, get
	    // throws BufferUnderflowException after the feature id and characteristic have already
	    // been assigned.
	    mConfigurationData = new byte[mConfigurationDataLength];
	    for(int i = 0; i < mConfigurationDataLength; i++)
	        mConfigurationData[i] = byteBuffer.get();
	}	
}
