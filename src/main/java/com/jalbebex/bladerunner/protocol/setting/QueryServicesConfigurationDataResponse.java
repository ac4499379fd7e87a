/*
 * Decodes the reply holding a service's configuration data. The two-argument constructor stores
 * the route through the superclass and calls parse, so a malformed message makes construction
 * throw. The no-argument constructor uses route -1 and leaves all three fields null. parse skips
 * eight header bytes, reads unsigned big-endian 16-bit service id, characteristic and byte count,
 * then copies that many bytes into mConfigurationData.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class QueryServicesConfigurationDataResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	public static final String TAG = QueryServicesConfigurationDataRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.QUERY_SERVICES_CONFIGURATION_DATA;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    

	

    
	private Integer mServiceID;
    public QueryServicesConfigurationDataResponse setServiceID(Integer serviceID) { mServiceID = serviceID; return this; }

    
    public Integer getServiceID() { return mServiceID; }


    
	private Integer mCharacteristic;
    public QueryServicesConfigurationDataResponse setCharacteristic(Integer characteristic) { mCharacteristic = characteristic; return this; }

    
    public Integer getCharacteristic() { return mCharacteristic; }


    
	private byte[] mConfigurationData;
    public QueryServicesConfigurationDataResponse setConfigurationData(byte[] configurationData) { mConfigurationData = configurationData; return this; }

    
    public byte[] getConfigurationData() { return mConfigurationData; }


	

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public QueryServicesConfigurationDataResponse(int routeId, byte[] message) {
		super(routeId);
		parse(message);
	}

	public QueryServicesConfigurationDataResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// need to trim the message header
		final int lengthOfResponseHeader = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, lengthOfResponseHeader, message.length));
		// Two bytes, high byte first, each masked to stay unsigned: 0x00 0x0A gives 10, and 0xFF
		// 0xFE gives 65534.
		mServiceID = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		mCharacteristic = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
		int mConfigurationDataLength = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
	    // A count of 0 yields an empty array. If the message ends before the counted bytes, get
	    // throws BufferUnderflowException with the service id and characteristic already assigned.
	    mConfigurationData = new byte[mConfigurationDataLength];
	    for(int i = 0; i < mConfigurationDataLength; i++)
	        mConfigurationData[i] = byteBuffer.get();
	}	
}
