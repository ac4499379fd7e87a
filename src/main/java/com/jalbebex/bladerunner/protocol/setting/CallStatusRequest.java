/*
 * Builds the call-status query, an argument-free request whose wire form comes entirely from
 * MessageUtility.prepareMessage given the setting id, the request message type and the inherited
 * route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Data Format: <Bladerunner MessageType Id> <.......>
 */
public class CallStatusRequest extends SettingsRequest  
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = CallStatusRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CALL_STATUS;
	/**
	 * Pairs with MESSAGE_ID for encoding; the matching response declares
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
		// A zero-length buffer gives an empty payload array, so the sent message holds no
		// call-specific data.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
