/*
 * Decodes the system-tone-volume reply, whose payload is one byte holding the volume. The parsing
 * constructor fills it from received bytes, and the no-argument constructor with setVolume builds
 * a reply by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SystemToneVolumeResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SystemToneVolumeRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SYSTEM_TONE_VOLUME;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Null until parsed or set.
	 */
	private Integer mVolume;

	public SystemToneVolumeResponse setVolume(Integer volume)
		{
		mVolume = volume;
		return this;
		}
	public Integer getVolume()
		{
		return mVolume;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public SystemToneVolumeResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public SystemToneVolumeResponse()
		{
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		// The cast keeps the byte's sign, so values run from -128 to 127: byte 0x0A gives 10 and
		// byte 0xFF gives -1.
		mVolume = (int) bb.get();
		}

	}
