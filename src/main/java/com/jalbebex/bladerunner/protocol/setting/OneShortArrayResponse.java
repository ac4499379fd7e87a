/*
 * Decodes a settings reply that holds a length-prefixed list of 16-bit values. parse skips the
 * 8-byte prefix, reads a two-byte count, then reads that many two-byte values into an int array.
 * Constructing with a message parses it at once, while the no-argument form uses id -1 and leaves
 * the array null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OneShortArrayResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = OneShortArrayRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.ONE_SHORT_ARRAY;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mValue;

	public OneShortArrayResponse setValue(int[] value) {
		mValue = value;
		return this;
	}

	public int[] getValue() {
		return mValue;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public OneShortArrayResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public OneShortArrayResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Get length
		int mValueLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The count is unsigned and big-endian, from 0 to 65535. A count of 0 gives an empty
		// array. A payload shorter than 2 + 2×count bytes throws BufferUnderflowException.
		mValue = new int[mValueLength];
		for(int i = 0; i < mValueLength; i ++) {
			// Each byte is masked before it is combined, so the value stays unsigned: bytes 0xFF
			// 0xFE give 65534, not -2.
			mValue[i] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		}
	}

}
