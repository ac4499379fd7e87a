/*
 * Decodes the device's reply carrying the Vocalyst info phone number into a String. The payload
 * constructor lets the superclass store the internal id, then calls parse to build
 * mInfoPhoneNumber. The no-argument constructor uses -1 as the id and leaves the number null until
 * the setter is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VocalystInfoNumberResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = VocalystInfoNumberRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.VOCALYST_INFO_NUMBER;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private String mInfoPhoneNumber;
	
	public VocalystInfoNumberResponse setInfoPhoneNumber(String infoNumber)
		{
		mInfoPhoneNumber = infoNumber;
		return this;
		}
	
	public String getInfoPhoneNumber()
		{
		return mInfoPhoneNumber;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public VocalystInfoNumberResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public VocalystInfoNumberResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// The body starts after the first 8 bytes; shorter input throws from copyOfRange.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
			
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		int length;
		// The two-byte big-endian unsigned value, masked per byte into 0..65535, counts
		// characters, not bytes.
		length = ((buffer.get() & 0xFF) << 8);
		length += (buffer.get() & 0xFF);
		StringBuffer s = new StringBuffer();
		// getChar uses the buffer's default big-endian order and consumes two bytes per character,
		// so a count of 3 reads 6 bytes. A short body throws BufferUnderflowException.
		for(int i=0; i<length; i++)
			{
			s.append(buffer.getChar());
			}
			
		mInfoPhoneNumber = s.toString();
		}
	}
