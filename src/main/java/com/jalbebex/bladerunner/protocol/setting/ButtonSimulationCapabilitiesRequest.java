/*
 * Encodes the query for the button-simulation capabilities setting as a message with an empty
 * payload. It hands the setting id, the request message type and the route held by the superclass
 * to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 *  Data Format: <Bladerunner MessageType Id> <.......>
 */
public class ButtonSimulationCapabilitiesRequest extends SettingsRequest  
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ButtonSimulationCapabilitiesRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.BUTTON_SIMULATION_CAPABILITIES;
	/**
	 * Marks this as a request; the response class for the same setting uses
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
	 * Constructors
	 **************************************************************************/

	public ButtonSimulationCapabilitiesRequest() {
		// Defers to the superclass default, so the route that toByteArray later sends is whatever
		// that constructor sets.
		super();
	} 
	
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public byte[] toByteArray() {
		// The query takes no arguments, so a zero-length buffer supplies an empty payload array to
		// prepareMessage.
		int messageSize = 0;
		ByteBuffer buffer = ByteBuffer.allocate(messageSize);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
	}
}
