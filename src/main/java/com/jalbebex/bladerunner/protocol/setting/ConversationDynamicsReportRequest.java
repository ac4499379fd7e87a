/*
 * Builds the conversation-dynamics report query, an argument-free request whose encoded form comes
 * from MessageUtility.prepareMessage given the setting id, the request message type and the route
 * held by the superclass.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 *  Data Format: <Bladerunner MessageType Id> <.......>
 */
public class ConversationDynamicsReportRequest extends SettingsRequest  
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConversationDynamicsReportRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONVERSATION_DYNAMICS_REPORT;
	/**
	 * Marks this as a request; the report response for the same setting declares
	 * SETTING_RESULT_SUCCESS_TYPE.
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
		// A zero-length buffer supplies the empty payload array, so no report options are sent.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
