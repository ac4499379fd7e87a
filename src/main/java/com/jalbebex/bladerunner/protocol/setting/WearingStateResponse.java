/*
 * Holds the device's reported wearing state as a Boolean. The payload constructor lets the
 * superclass store the internal id and then calls parse to set mWorn. The no-argument constructor
 * uses -1 as the id and leaves mWorn null until setWorn supplies a value.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class WearingStateResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = WearingStateRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.WEARING_STATE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private Boolean mWorn;
	
	public WearingStateResponse setWorn(Boolean worn)
		{
		mWorn = worn;
		return this;
		}
	
	public Boolean getWorn()
		{
		return mWorn;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public WearingStateResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public WearingStateResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// The state byte sits right after the first 8 input bytes; shorter input throws from
		// copyOfRange.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
				
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		
		// A single byte is mapped by MessageUtility.byteToBoolean, and the remaining bytes are not
		// read. An empty body throws BufferUnderflowException.
		mWorn = MessageUtility.byteToBoolean(buffer.get());
		}
	}
