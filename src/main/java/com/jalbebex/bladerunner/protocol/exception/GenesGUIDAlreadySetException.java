/*
 * Represents a GUID-already-set error reply. Its constructors either parse a received message or
 * create an unparsed instance. parse reads the initiator id from bytes 6 and 7 and copies the
 * bytes from offset 10 on.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GenesGUIDAlreadySetException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = GenesGUIDAlreadySetException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.GENES_GUID_ALREADY_SET;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public GenesGUIDAlreadySetException (int internalId, byte[] message) {
		super(internalId);

		// Parsing happens inside the constructor, so a too-short message makes construction itself
		// throw.
		parse(message);
	}

	/**
	 * Passes -1 as the internal id and skips parsing, leaving the instance unparsed.
	 */
	public GenesGUIDAlreadySetException () {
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
		ByteBuffer.wrap(payload);

	}

}
