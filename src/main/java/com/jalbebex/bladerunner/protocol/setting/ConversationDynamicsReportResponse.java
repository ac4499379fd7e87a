/*
 * Represents the answer to the conversation-dynamics report query under the same setting id and
 * the success message type. It follows the same construction pattern as the other responses: store
 * the route and then run parse, or use route -1 and parse nothing. getBladerunnerMessageId is its
 * only accessor.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Count> 1..* <Count[i]> <ConversationDynamicsReport> 0<=i<=Count
 */
public class ConversationDynamicsReportResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConversationDynamicsReportRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONVERSATION_DYNAMICS_REPORT;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	

	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public ConversationDynamicsReportResponse(int route, byte[] message) {
		super(route);
		// parse runs during construction, so a malformed message fails here rather than later.
		parse(message);
	} 

	public ConversationDynamicsReportResponse() {
		// Route -1 marks an instance that was not built from received bytes.
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		
		// Because copyOfRange starts at index 8, a message shorter than eight bytes still makes
		// parse throw.
		int offset = 8;
		// The report payload is not decoded into any fields.
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
	}
}
