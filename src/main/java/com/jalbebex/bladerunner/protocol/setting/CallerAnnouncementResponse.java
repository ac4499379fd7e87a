/*
 * Decodes the caller-announcement setting into one signed integer taken from the byte at index 8,
 * after an eight-byte prefix is skipped. Building with a message parses at once. The no-argument
 * constructor sets route -1 and leaves the value null until setValue fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <value>
 */
public class CallerAnnouncementResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = CallerAnnouncementRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CALLER_ANNOUNCEMENT;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	private Integer mValue;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public CallerAnnouncementResponse setValue(Integer value) {
		// Returns this so that a hand-built response can be set up in one chained expression.
		mValue = value;
		return this;
	}

	public Integer getValue() {
		return mValue;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public CallerAnnouncementResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public CallerAnnouncementResponse() {
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		int offset = 8;
		// Copying from index 8 throws when the message is shorter than eight bytes.
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// The cast sign-extends the byte, so values span -128..127 and 0x80 reads as -128. Bytes
		// after it are ignored, and an empty payload throws BufferUnderflowException.
		mValue = (int) buffer.get();
	}
}
