/*
 * Holds the device's reply to the VR call reject-and-answer query as a single Boolean. The payload
 * constructor records the internal id through the superclass and then calls parse. The no-argument
 * constructor passes -1 as the id and leaves mEnable null until setEnable is called. TAG is taken
 * from the request class name.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VRCallRejectAndAnswerResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;
	public static final String TAG = VRCallRejectAndAnswerRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.VR_CALL_REJECT_AND_ANSWER;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	private Boolean mEnable;
	
	public VRCallRejectAndAnswerResponse setEnable(Boolean enable)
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
	
	public VRCallRejectAndAnswerResponse(int internalMessageId,	byte[] payload)
		{
		super(internalMessageId);
		parse(payload);
		}
	
	public VRCallRejectAndAnswerResponse()
		{
		super(-1);
		}
	
	@Override
	public void parse(byte[] input)
		{
		// Skips the first 8 bytes of the input; input shorter than 8 bytes causes copyOfRange to
		// throw.
		byte[] payload = Arrays.copyOfRange(input, 8, input.length);
		ByteBuffer buffer = ByteBuffer.wrap(payload);		
		// Only the first body byte is read, and MessageUtility.byteToBoolean maps it to the flag.
		// Any later bytes are ignored, and an empty body throws BufferUnderflowException.
		mEnable = MessageUtility.byteToBoolean(buffer.get());
		}
	}
