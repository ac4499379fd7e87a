/*
 * Carries an invalid-characteristics-or-opcodes error with a list of 16-bit entries. parse reads
 * the initiator id, then a counted list from the payload into mCharacteristicsOrOpcodes. The
 * setter and getter share that array.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidCharacteristicsOrOpcodesException extends BladerunnerException {

	private static final long serialVersionUID = 1L;

	public static final String TAG = InvalidCharacteristicsOrOpcodesException.class.getSimpleName();

	public final static ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_CHARACTERISTICS_OR_OPCODES;

	public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Stays null until parse or the setter runs. The setter stores the given array reference.
	 */
	private int[] mCharacteristicsOrOpcodes;

	public InvalidCharacteristicsOrOpcodesException setCharacteristicsOrOpcodes(int[] characteristicsOrOpcodes) {
		mCharacteristicsOrOpcodes = characteristicsOrOpcodes;
		return this;
	}

	public int[] getCharacteristicsOrOpcodes() {
		return mCharacteristicsOrOpcodes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public InvalidCharacteristicsOrOpcodesException (int internalId, byte[] message) {
		super(internalId);

		parse(message);
	}

	public InvalidCharacteristicsOrOpcodesException () {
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

		// Count and entries are unsigned big-endian 16-bit values. A count of 0 gives an empty
		// array, and the largest count, 65535, asks for 131070 more payload bytes.
		int characteristicsOrOpcodesLength = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		mCharacteristicsOrOpcodes = new int[characteristicsOrOpcodesLength];
		for (int i = 0; i < characteristicsOrOpcodesLength; i++) {
			// Each entry consumes two bytes. If the payload ends early, BufferUnderflowException
			// escapes from parse and from the constructor.
			mCharacteristicsOrOpcodes[i] = (bb.get() & 0x00FF) << 8 | (bb.get() & 0x00FF);
		}

	}

}
