/*
 * Holds the ring type returned for the GET_SECOND_INBOUND_CALL_RING_TYPE setting. It is decoded
 * from one payload byte by the parsing constructor, or set by hand on an instance made with
 * internal id -1.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetSecondInboundCallRingTypeResponse extends SettingsResponse {

	private static final long serialVersionUID = 	1l;

	public static final String TAG = GetSecondInboundCallRingTypeRequest.class.getSimpleName();
	
	public static final SettingEnum MESSAGE_ID = SettingEnum.GET_SECOND_INBOUND_CALL_RING_TYPE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Integer mRingType;

	public GetSecondInboundCallRingTypeResponse setRingType(Integer ringType) {
		mRingType = ringType;
		return this;
	}
	
	public Integer getRingType() {
		return mRingType;
	}
	

    
	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	public GetSecondInboundCallRingTypeResponse(int internalId, byte[] message) {
		super(internalId);
		
		parse(message);
	}

	public GetSecondInboundCallRingTypeResponse() {
		super(-1);
	}
	
	
	@Override
	public void parse(byte[] message) {
		
		// payload starts after the 8-byte message header
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));

		// The byte is sign-extended by the cast, so raw values 0x80 to 0xFF come out as -128 to
		// -1. For example 0x02 gives 2 and 0xFE gives -2, and later payload bytes are not read.
		mRingType = (int) buffer.get();

	}

	
}
