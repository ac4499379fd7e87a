/*
 * Builds the query for the conversation-dynamics reporting-enable setting as an empty-payload
 * request, encoded by MessageUtility.prepareMessage from the setting id, the request message type
 * and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/** 
 * Data Format: <Bladerunner MessageType Id> <.......>
 */
public class ConversationDynamicsReportingEnableRequest extends SettingsRequest  
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConversationDynamicsReportingEnableRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONVERSATION_DYNAMICS_REPORTING_ENABLE;
	/**
	 * Passed with MESSAGE_ID when encoding; the paired response uses SETTING_RESULT_SUCCESS_TYPE.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;
	
	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public byte[] toByteArray() {
		// Zero bytes are allocated because this query carries no arguments, so the payload array
		// is empty.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
