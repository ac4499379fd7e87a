/*
 * Decodes the reply carrying a service's data. The two-argument constructor sets the route through
 * the superclass and parses at once. The no-argument one uses route -1 and fills nothing. parse
 * discards an eight-byte header, reads unsigned big-endian 16-bit service id, characteristic and
 * data length, then copies that many bytes into mServiceData.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class QueryServicesDataResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	public static final String TAG = QueryServicesDataRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.QUERY_SERVICES_DATA;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    

	

    
	private Integer mServiceID;
    public QueryServicesDataResponse setServiceID(Integer serviceID) { mServiceID = serviceID; return this; }

    
    public Integer getServiceID() { return mServiceID; }


    
	private Integer mCharacteristic;
    public QueryServicesDataResponse setCharacteristic(Integer characteristic) { mCharacteristic = characteristic; return this; }

    
    public Integer getCharacteristic() { return mCharacteristic; }


    
	private byte[] mServiceData;
    public QueryServicesDataResponse setServiceData(byte[] serviceData) { mServiceData = serviceData; return this; }

    
    public byte[] getServiceData() { return mServiceData; }


	

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public QueryServicesDataResponse(int routeId, byte[] message) {
		super(routeId);
		parse(message);
	}

	public QueryServicesDataResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// need to trim the message header
		final int lengthOfResponseHeader = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, lengthOfResponseHeader, message.length));
		// The 0xFF masks keep each value unsigned: 0x12 0x34 gives 4660.
		mServiceID = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		mCharacteristic = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
		int mServiceDataLength = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
	    // A length of 0 gives an empty array. A body shorter than the length throws
	    // BufferUnderflowException after the ids are already assigned.
	    mServiceData = new byte[mServiceDataLength];
	    for(int i = 0; i < mServiceDataLength; i++)
	        mServiceData[i] = byteBuffer.get();
	}	
}
