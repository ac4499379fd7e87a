/*
 * Decodes the tattoo build code reply into a raw byte array, sent as a 16-bit big-endian length
 * followed by that many bytes. No character decoding is applied, so callers get the bytes exactly
 * as received. setBuildCode builds a reply by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TattooBuildCodeResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TattooBuildCodeRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TATTOO_BUILD_CODE;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Null until parsed or set; the setter and getter share one array reference.
	 */
	private byte[] mBuildCode;

	public TattooBuildCodeResponse setBuildCode(byte[] buildCode)
		{
		mBuildCode = buildCode;
		return this;
		}
	public byte[] getBuildCode()
		{
		return mBuildCode;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public TattooBuildCodeResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public TattooBuildCodeResponse()
		{
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		// The length is unsigned, high byte first: 0x00 0x08 means eight bytes follow. If fewer
		// bytes remain than the length says, get throws BufferUnderflowException.
		int mBuildCodeLength = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		mBuildCode = new byte[mBuildCodeLength];
		for(int index_mBuildCode = 0; index_mBuildCode < mBuildCodeLength; index_mBuildCode++)
			{
			// Bytes are copied one by one, so the array never shares storage with the received
			// buffer.
			mBuildCode[index_mBuildCode] = bb.get();
			}

		}

	}
