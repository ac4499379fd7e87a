/*
 * Decodes the reply holding a service's calibration data. Constructing with a route and message
 * runs parse immediately, so bad input throws from the constructor. The no-argument form uses
 * route -1 and fills nothing. parse drops the first eight bytes and reads three unsigned
 * big-endian 16-bit values: service id, characteristic and byte count. It then copies that many
 * bytes into mCalibrationData.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class QueryServicesCalibrationDataResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	public static final String TAG = QueryServicesCalibrationDataRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.QUERY_SERVICES_CALIBRATION_DATA;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    

	

    
	private Integer mServiceID;
    public QueryServicesCalibrationDataResponse setServiceID(Integer serviceID) { mServiceID = serviceID; return this; }

    
    public Integer getServiceID() { return mServiceID; }


    
	private Integer mCharacteristic;
    public QueryServicesCalibrationDataResponse setCharacteristic(Integer characteristic) { mCharacteristic = characteristic; return this; }

    
    public Integer getCharacteristic() { return mCharacteristic; }


    
	private byte[] mCalibrationData;
    public QueryServicesCalibrationDataResponse setCalibrationData(byte[] calibrationData) { mCalibrationData = calibrationData; return this; }

    
    public byte[] getCalibrationData() { return mCalibrationData; }


	

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public QueryServicesCalibrationDataResponse(int routeId, byte[] message) {
		super(routeId);
		parse(message);
	}

	public QueryServicesCalibrationDataResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// need to trim the message header
		final int lengthOfResponseHeader = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, lengthOfResponseHeader, message.length));
		// Masking each byte with 0xFF keeps the result unsigned: 0x80 0x00 yields 32768, not a
		// negative number.
		mServiceID = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		mCharacteristic = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
		int mCalibrationDataLength = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
	    // The count ranges from 0 to 65535, and 0 leaves an empty array. A message shorter than
	    // the count claims throws BufferUnderflowException partway through, after the ids are
	    // already set.
	    mCalibrationData = new byte[mCalibrationDataLength];
	    for(int i = 0; i < mCalibrationDataLength; i++)
	        mCalibrationData[i] = byteBuffer.get();
	}	
}
