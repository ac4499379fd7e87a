/*
 * Holds an illegal-value error and the 64-bit value the device reported. parse reads the initiator
 * id from header bytes 6 and 7, then takes mValue from the first eight payload bytes. setValue and
 * getValue work on the same field, and setValue returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class IllegalValueException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = IllegalValueException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.ILLEGAL_VALUE;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Long mValue;

	public IllegalValueException setValue(Long value) {
		mValue = value;
		return this;
	}

	public Long getValue() {
		return mValue;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public IllegalValueException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public IllegalValueException () {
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

		// ByteBuffer defaults to big-endian, so payload 00 00 00 00 00 00 01 00 yields 256. Fewer
		// than eight payload bytes throw BufferUnderflowException.
		mValue = bb.getLong();

	}

}
