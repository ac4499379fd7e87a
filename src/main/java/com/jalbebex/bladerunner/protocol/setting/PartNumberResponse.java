package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Result for the part number setting, taken from the first four payload bytes.
 */
public class PartNumberResponse extends SettingsResponse {

	private static final long serialVersionUID = 1L;
	public static final String TAG = PartNumberRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.PART_NUMBER;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Long mPartNumber;

	public PartNumberResponse setPartNumber(Long partNumber) {
		mPartNumber = partNumber;
		return this;
	}

	public Long getPartNumber() {
		return mPartNumber;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public PartNumberResponse(int internalId, byte[] message) {
		super(internalId);
		parse(message);
	}

	public PartNumberResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// Skip the first 8 bytes
		int start = 8;
		
		// Wrap in a byte buffer (we need to advance the position to the message payload)
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
		
		// Assembles four bytes big-endian. The first byte is widened to long before shifting,
		// so a top byte of 0x80 or more still gives a non-negative value.
		mPartNumber =
                ((long) (byteBuffer.get() & 0xFF) << 24) |
                (byteBuffer.get() & 0xFF) << 16 |
                (byteBuffer.get() & 0xFF) << 8 |
                (byteBuffer.get() & 0xFF);
	}

}
