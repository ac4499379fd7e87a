/*
 * Carries an invalid-service-IDs error with the list of 16-bit ids it names. parse reads the
 * initiator id from bytes 6 and 7, then a big-endian count and that many 2-byte ids into mIds.
 * setIds and getIds let callers fill or read the same array.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidServiceIDsException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = InvalidServiceIDsException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_SERVICE_IDS;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mIds;

	public InvalidServiceIDsException setIds(int[] ids) {
		mIds = ids;
		return this;
	}

	/**
	 * Returns the stored array itself, which is null before parse or setIds.
	 */
	public int[] getIds() {
		return mIds;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidServiceIDsException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public InvalidServiceIDsException () {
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

		// The count bounds the loop exactly, so payload bytes past count × 2 are ignored. A count
		// of 0 leaves mIds empty.
		int idsLength = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		mIds = new int[idsLength];
		for (int i = 0; i < idsLength; i++) {
			mIds[i] = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		}

	}

}
