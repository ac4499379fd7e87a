/*
 * Decodes the time-used reply into a total time, read as one unsigned 16-bit big-endian value at
 * byte offset 8. The parsing constructor fills it from received bytes, and setTotalTime builds a
 * reply by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TimeUsedResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TimeUsedRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_USED;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Null until parsed or set.
	 */
	private Integer mTotalTime;

	public TimeUsedResponse setTotalTime(Integer totalTime)
		{
		mTotalTime = totalTime;
		return this;
		}
	public Integer getTotalTime()
		{
		return mTotalTime;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public TimeUsedResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public TimeUsedResponse()
		{
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		// High byte first, masked to unsigned: 0x01 0x2C gives 300, and the range is 0..65535.
		// Fewer than two payload bytes makes get throw BufferUnderflowException.
		mTotalTime = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		}

	}
