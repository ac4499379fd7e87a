/*
 * Holds the device's answer on whether the wearing sensor is enabled, as a Boolean. The payload
 * constructor lets the superclass keep the internal id and then runs parse. The no-argument
 * constructor passes -1 and leaves mEnable null until setEnable is called. TAG reuses the request
 * class's simple name.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class WearingSensorEnabledResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = WearingSensorEnabledRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.WEARING_SENSOR_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private Boolean mEnable;
	
	public WearingSensorEnabledResponse setEnable(Boolean enable)
		{
		mEnable = enable;
		return this;
		}

	public Boolean getEnable()
		{
		return mEnable;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public WearingSensorEnabledResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public WearingSensorEnabledResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// The first 8 bytes are skipped; input shorter than 8 bytes makes copyOfRange throw.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
				
		ByteBuffer buffer = ByteBuffer.wrap(payload);
		// Only one body byte is read and converted by MessageUtility.byteToBoolean. Extra bytes
		// are ignored, and an empty body throws BufferUnderflowException.
		mEnable = MessageUtility.byteToBoolean(buffer.get());
		}
	}
