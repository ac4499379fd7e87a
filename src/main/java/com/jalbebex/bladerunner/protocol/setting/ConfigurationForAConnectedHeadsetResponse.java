/*
 * Decodes the connected-headset configuration answer into one signed integer read from the byte
 * that follows an eight-byte prefix. The two-argument constructor stores the route and parses
 * immediately. The no-argument one uses route -1 and leaves the configuration null until the
 * chained setter assigns it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Configuration>
 */
public class ConfigurationForAConnectedHeadsetResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConfigurationForAConnectedHeadsetRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONFIGURATION_FOR_A_CONNECTED_HEADSET;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	/**
	 * Null until parse or setConfiguration assigns it.
	 */
	private Integer mConfiguration;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public ConfigurationForAConnectedHeadsetResponse setConfiguration(Integer configuration) {
		mConfiguration = configuration;
		return this;
	}

	public Integer getConfiguration() {
		return mConfiguration;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public ConfigurationForAConnectedHeadsetResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public ConfigurationForAConnectedHeadsetResponse() {
		// No bytes are parsed on this path, so getConfiguration returns null until it is set.
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		int offset = 8;
		// Messages shorter than eight bytes make copyOfRange throw before any field is read.
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// One byte is read and sign-extended, so 0x7F gives 127 and 0xFE gives -2. Any further
		// bytes are ignored.
		mConfiguration = (int) buffer.get();
	}
}
