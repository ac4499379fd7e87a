/*
 * Carries a feature-lock-ID-not-valid error and the list of 16-bit command codes sent with it. The
 * two-argument constructor calls parse, which reads the initiator id and then decodes the payload
 * into mCommands. setCommands and getCommands let code built with the no-argument constructor fill
 * or read the same array.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FeatureLockIDNotValidException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = FeatureLockIDNotValidException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.FEATURE_LOCK_ID_NOT_VALID;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	private int[] mCommands;

	public FeatureLockIDNotValidException setCommands(int[] commands) {
		mCommands = commands;
		return this;
	}

	public int[] getCommands() {
		return mCommands;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public FeatureLockIDNotValidException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public FeatureLockIDNotValidException () {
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

		// Payload layout is a 2-byte big-endian count, then that many 2-byte codes. Payload 00 02
		// 00 10 00 12 gives [0x10, 0x12].
		int commandsLength = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		mCommands = new int[commandsLength];
		for (int i = 0; i < commandsLength; i++) {
			mCommands[i] = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		}

	}

}
