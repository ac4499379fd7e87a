/*
 * Decodes the list of button ids that a device reports it can simulate. parse skips an eight-byte
 * prefix, reads a two-byte count, then reads that many two-byte ids, all big-endian and unsigned,
 * into an int array. Building with a message parses at once; the no-argument form uses route -1
 * and leaves the array null for the setter.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Number of Supported Button IDs> 1..* <Button ID>
 */
public class ButtonSimulationCapabilitiesResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ButtonSimulationCapabilitiesRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.BUTTON_SIMULATION_CAPABILITIES;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	/**
	 * Each entry lies in 0..65535 because both bytes are masked with 0xff before they are
	 * combined.
	 */
	private int[] mSupportedButtonIDs;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public ButtonSimulationCapabilitiesResponse setSupportedButtonIDs(int[] supportedButtonIDs) {
		mSupportedButtonIDs = supportedButtonIDs;
		return this;
	}

	/**
	 * Returns the stored array itself, so changes the caller makes to it show up in this object.
	 */
	public int[] getSupportedButtonIDs() {
		return mSupportedButtonIDs;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public ButtonSimulationCapabilitiesResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public ButtonSimulationCapabilitiesResponse() {
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		int offset = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// The count is an unsigned big-endian 16-bit value: bytes 0x00 0x02 give 2, and 0x01 0x00
		// give 256. A count of zero yields an empty array, not null.
		int mSupportedButtonIDsLength = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
		mSupportedButtonIDs = new int[mSupportedButtonIDsLength];
		for (int i = 0; i < mSupportedButtonIDsLength; i++) {
			// Each id takes two bytes, so the bytes after the count must number at least twice the
			// count, or get throws BufferUnderflowException. For example, 00 02 00 01 00 0A
			// decodes to [1, 10].
			mSupportedButtonIDs[i] = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
		}
	}
}
