/*
 * Holds the device's reply about volume control orientation as an Integer. The payload constructor
 * stores the internal id through the superclass and then calls parse. The no-argument constructor
 * uses -1 as the id and leaves mOrientation null until setOrientation is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VolumeControlOrientationResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = VolumeControlOrientationRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.VOLUME_CONTROL_ORIENTATION;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private Integer mOrientation;
	
	public VolumeControlOrientationResponse setOrientation(Integer orientation)
		{
		mOrientation = orientation;
		return this;
		}
	
	public Integer getOrientation()
		{
		return mOrientation;
		}
	
	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}
	
	public VolumeControlOrientationResponse(int internalMessageId, byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public VolumeControlOrientationResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// The orientation byte follows the first 8 bytes of the input; shorter input throws.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
				
		ByteBuffer buffer = ByteBuffer.wrap(payload);
			
		// The cast is not masked, so the byte is sign-extended: 0x01 gives 1, but 0xFF gives -1,
		// and the range is -128 to 127. An empty body throws BufferUnderflowException.
		mOrientation = (int)buffer.get();
		}
	}
