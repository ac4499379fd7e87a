/*
 * Builds the outgoing protected-state query, which has no body of its own. toByteArray passes an
 * empty body, the setting's message id, the settings-request type and the inherited route to
 * MessageUtility.prepareMessage and returns the result.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class ProtectedStateRequest extends SettingsRequest {
	private static final long serialVersionUID = 1L;

	public static final String TAG = ProtectedStateRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.PROTECTED_STATE;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    
	@Override
	public int getBladerunnerMessageId() { 
		return MESSAGE_ID.id;
	}

	
	
	@Override
	public byte[] toByteArray() {
		// calculate length input boundaries of message buffer
		final int lengthOfHeader    = 0;

		// assemble message buffer 
		ByteBuffer byteBuffer = ByteBuffer.allocate(lengthOfHeader);
		
		
		

		// prepare message buffer
		byte[] messageInByteArray = byteBuffer.array();
		byte[] preparedMessage    = MessageUtility.prepareMessage(
				MESSAGE_ID, 
				MESSAGE_TYPE, 
				messageInByteArray, 
				mRoute);
		return preparedMessage;
	}
}
