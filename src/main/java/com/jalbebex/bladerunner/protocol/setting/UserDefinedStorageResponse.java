/*
 * Holds the device's reply to the user-defined storage request as raw bytes. The payload
 * constructor lets the superclass store the internal message id and then runs parse to fill mData.
 * The no-argument constructor passes -1 as the id and leaves mData null until setData is called.
 * TAG reuses the request class's simple name.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class UserDefinedStorageResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = UserDefinedStorageRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.USER_DEFINED_STORAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private byte[] mData;
	
	public UserDefinedStorageResponse setData(byte[] data)
		{
		mData = data;
		return this;
		}
	
	public byte[] getData()
		{
		return mData;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public UserDefinedStorageResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public UserDefinedStorageResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// Everything from index 8 onward is the setting body; input shorter than 8 bytes makes
		// copyOfRange throw.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
		
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		int length;
		// The first two body bytes form a big-endian unsigned count from 0 to 65535. Masking with
		// 0xFF stops sign extension, so bytes 0x01 0xFF give 256 + 255 = 511.
		length = ((buffer.get() & 0xFF) << 8);
		length += (buffer.get() & 0xFF);
		mData = new byte[length];
		// If fewer bytes follow than the count says, get throws BufferUnderflowException, and
		// mData is left as a partly filled array.
		for(int i=0; i<length; i++)
			{
			mData[i] = buffer.get();
			}
		}
	}
