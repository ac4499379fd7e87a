package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetDSPParameters Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command is used to perform a single set of DSP parameters for various
 * codecs. <br>
 * </p>
 */
public class SetDSPParametersCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetDSPParametersCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_DSP_PARAMETERS;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private Integer mCodec;
	private Boolean mStoreIsVolatile;
	private Integer mParameterIndex;
	private int[] mPayload;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * The enumerated codec (note that this is equivalent to the CODEC enumeration of the
	 * CrossTalkSetupParametersEvent, not the SetCodecCommand or VoipCodecEvent).
	 * 
	 */
	public SetDSPParametersCommand setCodec(Integer val) {
		mCodec = val;
		return this;
	}

	/**
	 * The enumerated codec (note that this is equivalent to the CODEC enumeration of the
	 * CrossTalkSetupParametersEvent, not the SetCodecCommand or VoipCodecEvent).
	 * 
	 */
	public Integer getCodec() {
		return mCodec;
	}

	/**
	 * If True (nonzero), the payload's parameters will be stored in the volatile RAM memory rather than being stored in
	 * the non-volatile (i.e. persistent) flash memory. This value must not be set to False (0) for OTA calls, since OTA
	 * calls cannot be used to program non-volatile flash memory. If the BladeRunner enumerated codec is CSR8670 the then
	 * the behavior of StoreIsVolatile changes. For CSR8670 setting StoreIsVolatile enables a write to ROM, setting it
	 * False will use RAM memory only.
	 * 
	 */
	public SetDSPParametersCommand setStoreIsVolatile(Boolean val) {
		mStoreIsVolatile = val;
		return this;
	}

	/**
	 * If True (nonzero), the payload's parameters will be stored in the volatile RAM memory rather than being stored in
	 * the non-volatile (i.e. persistent) flash memory. This value must not be set to False (0) for OTA calls, since OTA
	 * calls cannot be used to program non-volatile flash memory. If the BladeRunner enumerated codec is CSR8670 the then
	 * the behavior of StoreIsVolatile changes. For CSR8670 setting StoreIsVolatile enables a write to ROM, setting it
	 * False will use RAM memory only.
	 * 
	 */
	public Boolean getStoreIsVolatile() {
		return mStoreIsVolatile;
	}

	/**
	 * The index identifying the parameter (or level) to update. If set to 65535 then all parameters will be loaded with
	 * newly provided values. The specific index will be codec specific. Note: Each codec's DSP parameters will be same
	 * as VoIP DSP parameters.
	 * 
	 */
	public SetDSPParametersCommand setParameterIndex(Integer val) {
		mParameterIndex = val;
		return this;
	}

	/**
	 * The index identifying the parameter (or level) to update. If set to 65535 then all parameters will be loaded with
	 * newly provided values. The specific index will be codec specific. Note: Each codec's DSP parameters will be same
	 * as VoIP DSP parameters.
	 * 
	 */
	public Integer getParameterIndex() {
		return mParameterIndex;
	}

	/**
	 * The payload containing the DSP parameters. The size of the array shall be equal to Parameters Length.
	 * 
	 */
	public SetDSPParametersCommand setPayload(int[] val) {
		mPayload = val;
		return this;
	}

	/**
	 * The payload containing the DSP parameters. The size of the array shall be equal to Parameters Length.
	 * 
	 */
	public int[] getPayload() {
		return mPayload;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// Layout: codec (1), store flag (1), parameter index (2), count (2), then 2 bytes per
		// payload element. A three-element payload gives 1+1+2+2+6 = 12 bytes.
		int payloadLength = 0;
		
		payloadLength += 1; // mCodec
		payloadLength += 1; // mStoreIsVolatile
		payloadLength += 2; // mParameterIndex
		payloadLength += 2; // mPayload
		// Reading the length throws NullPointerException when no payload was set. An empty array
		// is accepted and sends a count of 0 with no elements.
		payloadLength += mPayload.length * 2; // mPayload

		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// The codec is cut to one byte. Unboxing a null codec, flag or index fails before anything
		// is sent.
		buf.put((byte) (int) mCodec);
		buf.put((byte) MessageUtility.booleanToByte(mStoreIsVolatile));
		// ByteBuffer defaults to big-endian, so every 16-bit field goes out high byte first. An
		// index of 65535 cast to short becomes -1, which is the same 0xFFFF on the wire.
		buf.putShort((short) (int) mParameterIndex);
		// The element count goes into 16 bits, so arrays longer than 65535 wrap, and the count no
		// longer matches the elements that follow.
		buf.putShort((short) mPayload.length);
		for (int i : mPayload) {
			// Each element is truncated to its low 16 bits; values outside that range are not
			// rejected.
			buf.putShort((short) (int) i);
		}

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
