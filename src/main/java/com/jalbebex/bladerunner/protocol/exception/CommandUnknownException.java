/*
 * Represents a command-unknown error reply from the device as a throwable object. The two-argument
 * constructor passes the internal id up and runs parse. parse reads the initiator id from header
 * bytes 6 and 7, then copies the bytes from offset 10 on.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CommandUnknownException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = CommandUnknownException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.COMMAND_UNKNOWN;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public CommandUnknownException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public CommandUnknownException () {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {

		// Initiator id sits in bytes 6-7; the payload follows the 2-byte message id at offset 8
		int initiatorId = 0;
		// Masking with 0xFF stops sign extension. Bytes 0x01 and 0x2C give (1 << 8) + 44 = 300,
		// and a byte of 0x80 counts as 128, not -128.
		initiatorId += ((message[6] & 0xFF) << 8);
		initiatorId += (message[7] & 0xFF);
		this.setInitiatorId(initiatorId);

		int payloadStart = 8 + 2;
		byte[] payload = Arrays.copyOfRange(message, payloadStart, message.length + 0);
		ByteBuffer.wrap(payload);

	}

}
