/*
 * Holds an invalid-payload-data error together with a list of 16-bit values stored as mModes.
 * parse reads the initiator id, then a 2-byte big-endian count followed by that many 2-byte
 * entries. setModes and getModes share the same array.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidPayloadDataException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = InvalidPayloadDataException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_PAYLOAD_DATA;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mModes;

	/**
	 * Returns this so calls can chain after the no-argument constructor.
	 */
	public InvalidPayloadDataException setModes(int[] modes) {
		mModes = modes;
		return this;
	}

	public int[] getModes() {
		return mModes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidPayloadDataException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public InvalidPayloadDataException () {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {

		// Initiator id sits in bytes 6-7; the payload follows the 2-byte message id at offset 8
		int initiatorId = 0;
		initiatorId += ((message[6] & 0x00FF) << 8);
		initiatorId += (message[7] & 0x00FF);
		this.setInitiatorId(initiatorId);

		int payloadStart = 8 + 2;
		byte[] payload = Arrays.copyOfRange(message, payloadStart, message.length + 0);
		ByteBuffer bb = ByteBuffer.wrap(payload);

		int modesLength = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		// Array size comes straight from the count, so a count of 3 needs 6 more payload bytes.
		// For example, 00 03 00 01 00 02 00 03 yields [1, 2, 3].
		mModes = new int[modesLength];
		for (int i = 0; i < modesLength; i++) {
			mModes[i] = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		}

	}

}
