/*
 * Turns the device's reply to the Vocalyst phone number query into a String. The payload
 * constructor has the superclass store the internal id and then runs parse. The no-argument
 * constructor passes -1 as the id and leaves mVocalystPhoneNumber null until
 * setVocalystPhoneNumber supplies it. TAG comes from the request class name.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VocalystPhoneNumberResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = VocalystPhoneNumberRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.VOCALYST_PHONE_NUMBER;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private String mVocalystPhoneNumber;
	
	public VocalystPhoneNumberResponse setVocalystPhoneNumber(String number)
		{
		mVocalystPhoneNumber = number;
		return this;
		}
	
	public String getVocalystPhoneNumber()
		{
		return mVocalystPhoneNumber;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public VocalystPhoneNumberResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public VocalystPhoneNumberResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// Drops the first 8 bytes of the input; anything shorter than 8 bytes makes copyOfRange
		// throw.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
						
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		int length;
		// Builds an unsigned big-endian character count from two bytes; masking keeps each byte in
		// 0..255, so 0x00 0x0A gives 10 characters.
		length = ((buffer.get() & 0xFF) << 8);
		length += (buffer.get() & 0xFF);
		StringBuffer s = new StringBuffer();
		// Each getChar call reads two big-endian bytes, so 10 characters consume 20 bytes after
		// the count. Too few bytes raise BufferUnderflowException.
		for(int i=0; i<length; i++)
			{
			s.append(buffer.getChar());
			}
		
		mVocalystPhoneNumber =s.toString();
		}
	}
