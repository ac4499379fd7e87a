/*
 * Builds the outgoing message that sends a headset configuration value as a single byte. A caller
 * stores the value with the chained setConfiguration, then toByteArray packs it and passes it to
 * MessageUtility.prepareMessage with the CONFIGURATION_FOR_A_CONNECTED_HEADSET id, the
 * perform-command type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigurationForAConnectedHeadsetCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = ConfigurationForAConnectedHeadsetCommand.class.getSimpleName(); 
	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURATION_FOR_A_CONNECTED_HEADSET;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	public static final int ASSOCIATED_SETTING_ID = 0x401;
	public static final int ASSOCIATED_EVENT_ID = 0x401;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	private Integer mConfiguration;
	
	public enum Configuration {
		/**
		 * setConfiguration takes an Integer, not this enum, so callers pass getValue(), which is 0
		 * or 1.
		 */
		HTopNew(0), HTopLegacy(1);
		
		int value;
		Configuration(int val) {
			value = val;
		}
		
		public int getValue() {
			return value;
		}
	}
	
	public ConfigurationForAConnectedHeadsetCommand setConfiguration(Integer configuration) {
		mConfiguration = configuration;
		return this;
	}
	
	public Integer getConfiguration() {
		return mConfiguration;
	}

	@Override
	public HashSet<String> getIdentifier() {
		return null;
	}

	@Override
	public byte[] toByteArray() {
		ByteBuffer buf = ByteBuffer.allocate(1);	
		// mConfiguration must be set first, since byteValue on a null Integer throws
		// NullPointerException; only the low 8 bits are sent, so 257 would go out as 0x01.
		buf.put(mConfiguration.byteValue());
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}

}
