/*
 * Represents an invalid-packet-length error and the length the device rejected. The two-argument
 * constructor passes the internal id up and parses the message. parse reads the initiator id from
 * bytes 6 and 7 and the length from the first two payload bytes.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidPacketLengthException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = InvalidPacketLengthException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_PACKET_LENGTH;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private Integer mInvalidLength;

	public InvalidPacketLengthException setInvalidLength(Integer invalidLength) {
		mInvalidLength = invalidLength;
		return this;
	}

	public Integer getInvalidLength() {
		return mInvalidLength;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidPacketLengthException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	/**
	 * Used by ExceptionEnum.getExceptionInstance. mInvalidLength stays null until setInvalidLength
	 * is called.
	 */
	public InvalidPacketLengthException () {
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

		// Unsigned 16-bit read, so the value is always in 0..65535. Payload bytes 0x00 and 0x40
		// give 64.
		mInvalidLength = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);

	}

}
