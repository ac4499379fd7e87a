/*
 * Decodes whether conversation-dynamics reporting is enabled into one nullable Boolean taken from
 * the byte after an eight-byte prefix. The two-argument constructor records the route and parses
 * immediately. The no-argument one uses route -1 and leaves the flag null until setEnable assigns
 * it, with the setter returning this for chaining.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Enable>
 */
public class ConversationDynamicsReportingEnableResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConversationDynamicsReportingEnableRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONVERSATION_DYNAMICS_REPORTING_ENABLE;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	/**
	 * Null until parse or setEnable assigns it.
	 */
	private Boolean	mEnable;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public ConversationDynamicsReportingEnableResponse setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public ConversationDynamicsReportingEnableResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public ConversationDynamicsReportingEnableResponse() {
		// parse is not called on this path, so getEnable returns null until the flag is set.
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		int offset = 8;
		// A message shorter than eight bytes makes copyOfRange throw; one of exactly eight bytes
		// leaves get nothing to read and it throws BufferUnderflowException.
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// Only the byte at index 8 is consumed, and any later bytes are ignored;
		// MessageUtility.byteToBoolean decides how that byte maps to a Boolean.
		mEnable = MessageUtility.byteToBoolean(buffer.get());
	}
}
