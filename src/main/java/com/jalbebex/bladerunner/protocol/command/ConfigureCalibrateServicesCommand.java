package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

/** Sends a bunch of MessageEvents that control individual sensor functionality. */
public class ConfigureCalibrateServicesCommand extends Command {
	public static final String TAG = ConfigureCalibrateServicesCommand.class
			.getSimpleName();

	public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_CALIBRATE_SERVICES;

	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/** The ID of the service to send the configuration info to */
	private Integer mServiceID;

	public ConfigureCalibrateServicesCommand setServiceID(Integer pServiceID) {
		this.mServiceID = pServiceID;
		return this;
	}

    public Integer getServiceID() {
		return this.mServiceID;
	}

	/** The configuration parameters that are passed to the service */
	private int[] mConfig;

	/** The configuration parameters that are passed to the service */
	public ConfigureCalibrateServicesCommand setConfig(int[] pConfig) {
		this.mConfig = pConfig;
		return this;
	}

    public int[] getConfig() {
		return this.mConfig;
	}

    /**
     * @return the serialized message content
     */
	@Override
	public byte[] toByteArray() {
		// service id (short), config length (short), one byte per config value
		ByteBuffer payload = ByteBuffer.allocate(2 + 2
				+ mConfig.length);
		// mServiceID must be set before this point, or unboxing throws NullPointerException.
		// Values outside the short range are truncated to their low 16 bits.
		payload.putShort((short) (mServiceID.shortValue()));
		// The length prefix is a short, so an array longer than 32767 entries would wrap to a
		// negative count. The count also does not match what the receiver reads if the array size
		// changes after allocation.
		payload.putShort((short) mConfig.length);
		for (int val : this.mConfig) {
			// Only the low 8 bits of each int are sent. For example, 300 goes out as 44, and -1 as
			// 0xFF.
			payload.put((byte) val);
		}
		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
				payload.array(), mRoute);
	}
}
