/*
 * Decodes the receive-audio-state reply into one Boolean. The two-argument constructor records the
 * route through the superclass and parses immediately. The no-argument one uses route -1 and
 * leaves mState null until setState.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ReceiveAudioStateResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	public static final String TAG = ReceiveAudioStateRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.RECEIVE_AUDIO_STATE;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    

	

    
	private Boolean mState;
    public ReceiveAudioStateResponse setState(Boolean state) { mState = state; return this; }

    
    public Boolean getState() { return mState; }

    

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ReceiveAudioStateResponse(int routeId, byte[] message) {
		super(routeId);
		parse(message);
	}

	public ReceiveAudioStateResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// need to trim the message header
		final int lengthOfResponseHeader = 8;
		// Drops the first eight bytes. An eight-byte message leaves nothing, so the get below
		// throws BufferUnderflowException, and a shorter message makes copyOfRange throw. Only the
		// first byte after the header is read, through MessageUtility.byteToBoolean.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, lengthOfResponseHeader, message.length));
		mState = MessageUtility.byteToBoolean(byteBuffer.get());
	}	
}
