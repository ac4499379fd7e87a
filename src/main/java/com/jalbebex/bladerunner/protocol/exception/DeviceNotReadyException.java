/*
 * Wraps a device-not-ready error reply as a BladerunnerException. The two-argument constructor
 * parses the message at once, while the no-argument one leaves it unparsed with internal id -1.
 * parse takes the big-endian initiator id from bytes 6 and 7 and copies the bytes from offset 10
 * on.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceNotReadyException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = DeviceNotReadyException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.DEVICE_NOT_READY;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public DeviceNotReadyException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public DeviceNotReadyException () {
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
		// copyOfRange throws IllegalArgumentException when the message is shorter than 10 bytes. A
		// message shorter than 8 bytes fails earlier, with ArrayIndexOutOfBoundsException on byte
		// 6 or 7.
		byte[] payload = Arrays.copyOfRange(message, payloadStart, message.length + 0);
		ByteBuffer.wrap(payload);

	}

}
