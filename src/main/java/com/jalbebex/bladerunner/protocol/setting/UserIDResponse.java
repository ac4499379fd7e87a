/*
 * Carries the user ID that the device sends back, kept as raw bytes. Decoding happens in parse,
 * which the payload constructor calls after the superclass has recorded the internal id. The
 * no-argument constructor uses -1 as the id and leaves mUserID null until setUserID supplies a
 * value.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class UserIDResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = UserIDRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.USER_ID;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private byte[] mUserID;
	
	public UserIDResponse setUserID(byte[] userID)
		{
		mUserID = userID;
		return this;
		}
	
	public byte[] getUserID()
		{
		return mUserID;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public UserIDResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public UserIDResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// The first 8 bytes of the input are dropped before decoding; an input shorter than that
		// throws.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
		
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		int length;
		// A two-byte big-endian unsigned length is read, with each byte masked to 0..255. For
		// example, 0x00 0x10 gives a length of 16.
		length = ((buffer.get() & 0xFF) << 8);
		length += (buffer.get() & 0xFF);
		mUserID = new byte[length];
		// Reads exactly length bytes; a short payload raises BufferUnderflowException, and any
		// extra trailing bytes are ignored.
		for(int i=0; i<length; i++)
			{
			mUserID[i] = buffer.get();
			}
		}
	}
