/*
 * Holds the decoded answer to the Bluetooth-enabled query as one nullable Boolean. The
 * two-argument constructor stores the route and decodes the raw bytes at once through parse. The
 * no-argument constructor passes a route of -1 and leaves the flag null until the chained setter
 * fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Bluetooth Enabled>
 */
public class BluetoothEnabledResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = BluetoothEnabledRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.BLUETOOTH_ENABLED;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	/**
	 * Null until parse or setBluetoothEnabled assigns it.
	 */
	private Boolean	mBluetoothEnabled;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public BluetoothEnabledResponse setBluetoothEnabled(Boolean bluetoothEnabled) {
		// Returns this so that a response built by hand can be configured in one chained
		// expression.
		mBluetoothEnabled = bluetoothEnabled;
		return this;
	}

	public Boolean getBluetoothEnabled() {
		return mBluetoothEnabled;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public BluetoothEnabledResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public BluetoothEnabledResponse() {
		// Route -1 marks a response that was not built from received bytes; parse is not called,
		// so every field starts null.
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		// The first eight bytes are skipped, so the flag comes from index 8. A message shorter
		// than eight bytes makes Arrays.copyOfRange throw, and one of exactly eight bytes leaves
		// buffer.get() with nothing to read.
		int offset = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// Only the byte at index 8 is consumed and later bytes are ignored; how it maps to true or
		// false is up to MessageUtility.byteToBoolean.
		mBluetoothEnabled = MessageUtility.byteToBoolean(buffer.get());
	}
}
