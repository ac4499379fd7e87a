/*
 * Decodes a volume configuration event: a 16-bit scenario number followed by a length-prefixed
 * byte array of volumes, read big-endian after the 8-byte header. The byte[] constructor parses
 * the frame, while the no-arg constructor leaves both fields null for the chainable setters.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HalConfigureVolumeEvent extends Event {

	public static final String TAG = HalConfigureVolumeEvent.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;

	public static final EventEnum MESSAGE_ID = EventEnum.HAL_CONFIGURE_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	private Integer mScenario;
	// Variable Type Length -> Array element(s) type Byte, Length field length 16 bits
	private byte[] mVolumes;

	public HalConfigureVolumeEvent setScenario(Integer scenario) {
		mScenario = scenario;
		return this;
	}

	public Integer getScenario() {
		return mScenario;
	}

	public HalConfigureVolumeEvent setVolumes(byte[] volumes) {
		mVolumes = volumes;
		return this;
	}

	public byte[] getVolumes() {
		return mVolumes;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public HalConfigureVolumeEvent(byte[] message) {
        parse(message);
	}
	
	public HalConfigureVolumeEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Move pointer to data
		int offset = 8;

		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
				
		// The scenario is read unsigned from two bytes, so 01 02 gives 258. It must be read before
		// the length field because the layout is positional.
		mScenario = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// Parse Variable Type Length field 16 bits
		int volumesLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// The length counts bytes, so 00 03 0A 0B 0C gives volumes [10, 11, 12] and 00 00 gives an
		// empty array. Elements stay signed Java bytes, so 0xFF reads as -1, and a payload shorter
		// than announced throws BufferUnderflowException.
		mVolumes = new byte[volumesLength];
		for (int i=0; i<volumesLength; i++) {
			mVolumes[i] = byteBuffer.get();
		}

	}
}
