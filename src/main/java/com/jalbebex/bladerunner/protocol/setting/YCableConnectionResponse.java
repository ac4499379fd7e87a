package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Returns whether the y-cable is connected or not
 */
public class YCableConnectionResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	/**
	 * Log tag constant
	 */
	public static final String TAG = YCableConnectionRequest.class.getSimpleName();
	/**
	 * Setting Purpose Message Identifier
	 */
	public static final SettingEnum MESSAGE_ID = SettingEnum.Y_CABLE_CONNECTION;
	/**
	 * Setting Results Message Type Identifier
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Y Cable State
	 */
	private Boolean mState;

	/**
	 * Setter
	 *
	 * @param state 'False' if disconnected or 'True' if connected to Y cable
	 * @return this response
	 */
	public YCableConnectionResponse setState(Boolean state) {
		// Returns this so that setters can be chained after the empty constructor.
		this.mState = state;
		return this;
	}

	/**
	 * Getter
	 *
	 * @return 'False' if disconnected or 'True' if connected to Y cable
	 */
	public Boolean getState() {
		return mState;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * Parameterized Constructor
	 *
	 * @param sequenceId     The sequence ID that was used while sending an associated request
	 * @param packedResponse The packed bytes of the received response
	 */
	public YCableConnectionResponse(int sequenceId, byte[] packedResponse) {
		super(sequenceId);
		parse(packedResponse);
	}

	/**
	 * Empty constructor, the state is left unset
	 */
	public YCableConnectionResponse() {
		// A sequence ID of -1 marks a response not built from a received message. getState()
		// returns null until setState is called.
		super(-1);
	}

	@Override
	public void parse(byte[] packedMessage) {
		// The first 8 bytes are the message header; the y-cable state is the first byte after
		// them. If the message is exactly 8 bytes, bb.get() throws BufferUnderflowException. If it
		// is shorter, copyOfRange throws.
		final int MESSAGE_HEADER_END_POSITION = 8;
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(packedMessage, MESSAGE_HEADER_END_POSITION, packedMessage.length));
		mState = MessageUtility.byteToBoolean(bb.get());
	}
}
