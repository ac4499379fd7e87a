/*
 * Builds the query for the configuration of a connected headset, an argument-free request encoded
 * by MessageUtility.prepareMessage from the setting id, the request message type and the route
 * held by the superclass.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Data Format: <Bladerunner MessageType Id> <.......>
 */
public class ConfigurationForAConnectedHeadsetRequest extends SettingsRequest
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConfigurationForAConnectedHeadsetRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONFIGURATION_FOR_A_CONNECTED_HEADSET;
	/**
	 * Marks the message as a request; the paired response class uses SETTING_RESULT_SUCCESS_TYPE
	 * for the same setting id.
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
		// A zero-length buffer provides an empty payload array, so the message carries no fields
		// of its own.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
