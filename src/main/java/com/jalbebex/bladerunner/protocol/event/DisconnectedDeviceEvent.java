/*
 * Decodes the one-byte address carried by a disconnected-device event. The byte[] constructor
 * parses it from the frame, while the no-arg constructor leaves the address null for setAddress.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DisconnectedDeviceEvent extends Event {

	public static final String TAG = DisconnectedDeviceEvent.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;

	public static final EventEnum MESSAGE_ID = EventEnum.DISCONNECTED_DEVICE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	private Integer mAddress;

	public DisconnectedDeviceEvent setAddress(Integer address) {
		mAddress = address;
		return this;
	}

	public Integer getAddress() {
		return mAddress;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public DisconnectedDeviceEvent(byte[] message) {
        parse(message);
	}
	
	public DisconnectedDeviceEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Move pointer to data
		int offset = 8;

		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
				
		// Only the first byte after the 8-byte header is read and any later bytes are ignored. The
		// cast sign-extends, so 0xFF gives -1 rather than 255, and an empty payload throws
		// BufferUnderflowException.
		mAddress = (int)byteBuffer.get();

	}
}
