/*
 * Decodes the call-status answer into a signed state code and a phone number string. parse skips
 * eight bytes, reads one state byte and a two-byte unsigned big-endian character count, then reads
 * that many two-byte characters. The no-argument constructor uses route -1 and leaves both fields
 * null until the chained setters fill them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Call Status> <Length of the phone number> 1..* <Phone number>
 */
public class CallStatusResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = CallStatusRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CALL_STATUS;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Integer mState;
	private String mNumber;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public CallStatusResponse setState(Integer state) {
		mState = state;
		return this;
	}

	public Integer getState() {
		return mState;
	}

	public CallStatusResponse setNumber(String number) {
		mNumber = number;
		return this;
	}

	public String getNumber() {
		return mNumber;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public CallStatusResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public CallStatusResponse() {
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		int offset = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// The cast sign-extends the byte, so 0x01 becomes 1 but 0xFF becomes -1.
		mState = (int) buffer.get();
		// This is a count of characters, not bytes: a count of 3 consumes six more bytes.
		int mNumberLength = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
		StringBuffer mNumberStringBuffer = new StringBuffer();
		for (int i = 0; i < mNumberLength; i++) {
			// getChar reads two big-endian bytes as one UTF-16 unit, so 0x00 0x35 appends '5'. A
			// payload shorter than twice the count throws BufferUnderflowException.
			mNumberStringBuffer.append(buffer.getChar());
		}
		// A count of zero leaves the number as an empty string rather than null.
		mNumber = mNumberStringBuffer.toString();
	}
}
