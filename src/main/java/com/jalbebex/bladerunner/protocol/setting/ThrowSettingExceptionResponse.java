/*
 * Represents the success reply to the throw-setting-exception request, which has no fields. parse
 * wraps the bytes after offset 8 and reads nothing from them, so any payload length is accepted as
 * long as the array has at least 8 bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ThrowSettingExceptionResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = ThrowSettingExceptionRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.THROW_SETTING_EXCEPTION;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public ThrowSettingExceptionResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public ThrowSettingExceptionResponse()
		{
		// Passes -1 as the internal message id; there is nothing else to initialise.
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		}

	}
