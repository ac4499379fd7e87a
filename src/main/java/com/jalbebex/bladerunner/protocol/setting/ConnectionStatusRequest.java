/*
 * Builds the connection-status query, a request with an empty payload that
 * MessageUtility.prepareMessage encodes from the setting id, the request message type and the
 * inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Data Format: <Bladerunner MessageType Id> <.......>
 */
public class ConnectionStatusRequest extends SettingsRequest 
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConnectionStatusRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONNECTION_STATUS;
	/**
	 * Used with MESSAGE_ID when encoding; the response to this setting declares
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
		// Zero bytes are allocated, since the query has no arguments to send.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
