/*
 * Decodes the tattoo serial number reply into raw bytes, read as a 16-bit big-endian length
 * followed by that many bytes. The bytes are kept unconverted. The parsing constructor fills them
 * from a received frame, and setSerialNumber builds a reply by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TattooSerialNumberResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = TattooSerialNumberRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.TATTOO_SERIAL_NUMBER;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Null until parsed or set, and stored by reference.
	 */
	private byte[] mSerialNumber;

	public TattooSerialNumberResponse setSerialNumber(byte[] serialNumber)
		{
		mSerialNumber = serialNumber;
		return this;
		}
	public byte[] getSerialNumber()
		{
		return mSerialNumber;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public TattooSerialNumberResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public TattooSerialNumberResponse()
		{
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		// Unsigned big-endian length: 0x00 0x0C means twelve serial bytes follow, and 0x00 0x00
		// yields an empty array rather than null.
		int mSerialNumberLength = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		mSerialNumber = new byte[mSerialNumberLength];
		for(int index_mSerialNumber = 0; index_mSerialNumber < mSerialNumberLength; index_mSerialNumber++)
			{
			// If the payload holds fewer bytes than the length, get throws
			// BufferUnderflowException.
			mSerialNumber[index_mSerialNumber] = bb.get();
			}

		}

	}
