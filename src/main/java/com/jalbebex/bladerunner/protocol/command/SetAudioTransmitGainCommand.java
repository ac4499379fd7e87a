package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * <h5>SetAudioTransmitGain Command</h5>
 * <p>
 * Command Category: Set<br>
 * <br>
 * This command is used to adjust the transmit audio gain of the device (the
 * gain of the microphone as applied by the digital audio processor pipeline).
 * <br>
 * </p>
 */
public class SetAudioTransmitGainCommand extends Command {

	private static final long serialVersionUID = 1L;
	public static final String TAG = SetAudioTransmitGainCommand.class.getSimpleName();
	public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_TRANSMIT_GAIN;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	private Integer mGain;

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	/**
	 * The new transmit gain. This value must be exactly divisible by 5. The new transmit gain will be expressed in terms
	 * of percent, with valid values ranging from 0 to 100 inclusive. A setting of 0 will mute the transmit audio path.
	 * 
	 */
	public SetAudioTransmitGainCommand setGain(Integer val) {
		mGain = val;
		return this;
	}

	/**
	 * The new transmit gain. This value must be exactly divisible by 5. The new transmit gain will be expressed in terms
	 * of percent, with valid values ranging from 0 to 100 inclusive. A setting of 0 will mute the transmit audio path.
	 * 
	 */
	public Integer getGain() {
		return mGain;
	}

	public HashSet<String> getIdentifier() {
		return null;
	}

	// Build the message to send
	public byte[] toByteArray() {
		// The payload is always exactly one byte. The gain is not checked for the documented 0 to
		// 100 range or for being a multiple of 5.
		int payloadLength = 0;
		
		payloadLength += 1; // mGain
		ByteBuffer buf = ByteBuffer.allocate(payloadLength);
		
		// Writes only the low 8 bits of the gain, with no range check, so 300 goes out as 44.
		// Unboxing a null gain throws NullPointerException here, before any buffer is sent.
		buf.put((byte) (int) mGain);

		return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
	}
}
