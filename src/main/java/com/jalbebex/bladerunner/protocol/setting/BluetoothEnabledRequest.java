/*
 * Builds the outgoing query for the Bluetooth-enabled setting. It carries no arguments, so the
 * encoded message is only what MessageUtility.prepareMessage builds from the setting id, the
 * request message type and the route held by the superclass.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * Data Format: <Bladerunner MessageType Id> <.......>
 */
public class BluetoothEnabledRequest extends SettingsRequest  
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = BluetoothEnabledRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.BLUETOOTH_ENABLED;
	/**
	 * Passed with MESSAGE_ID to prepareMessage. The matching response class for this setting
	 * declares SETTING_RESULT_SUCCESS_TYPE instead.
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
		// Allocating zero bytes gives an empty payload array, so nothing beyond the id, type and
		// route is encoded.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
