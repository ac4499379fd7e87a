/*
 * Decodes the supported-languages reply into an array of language codes. The payload holds a
 * 16-bit big-endian count followed by that many 16-bit big-endian codes. A reply is built either
 * by the parsing constructor from received bytes or by hand through setLanguages.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SupportedLanguagesResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SupportedLanguagesRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SUPPORTED_LANGUAGES;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Held by reference, so the setter and getter share the caller's array; null until set or
	 * parsed.
	 */
	private int[] mLanguages;

	public SupportedLanguagesResponse setLanguages(int[] languages)
		{
		mLanguages = languages;
		return this;
		}
	public int[] getLanguages()
		{
		return mLanguages;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public SupportedLanguagesResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public SupportedLanguagesResponse()
		{
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		// The count is two bytes, high byte first, masked to unsigned: 0x00 0x03 gives 3 entries,
		// and the range is 0..65535.
		int mLanguagesLength = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		mLanguages = new int[mLanguagesLength];
		for(int index_mLanguages = 0; index_mLanguages < mLanguagesLength; index_mLanguages++)
			{
			// Each code is unsigned 16-bit, so bytes 0x04 0x09 give 1033. A count larger than the
			// bytes that remain makes get throw BufferUnderflowException.
			mLanguages[index_mLanguages] = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
			}

		}

	}
