/*
 * Represents an invalid-message-type error together with the offending type value. The
 * two-argument constructor parses a received message. parse reads the initiator id from bytes 6
 * and 7 and the type from the first two payload bytes. The setter and getter expose the same field
 * for instances built without a message.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidMessageTypeException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = InvalidMessageTypeException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_MESSAGE_TYPE;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Boxed, so it stays null until parse or the setter fills it.
	 */
	private Integer mInvalidType;

	public InvalidMessageTypeException setInvalidType(Integer invalidType) {
		mInvalidType = invalidType;
		return this;
	}

	public Integer getInvalidType() {
		return mInvalidType;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidMessageTypeException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public InvalidMessageTypeException () {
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

		// Reads the first two payload bytes as an unsigned big-endian number, so 0x01 and 0x04
		// give 260. Fewer than two payload bytes throw BufferUnderflowException.
		mInvalidType = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);

	}

}
