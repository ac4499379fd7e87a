/*
 * Decodes an event giving whether the find-headset LED alert is enabled and its timeout, each
 * taken from one payload byte after the 8-byte header. The byte[] constructor parses the frame,
 * while the no-arg constructor leaves both fields null for the chainable setters.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FindHeadsetLEDAlertStatusChangedEvent extends Event {

	public static final String TAG = FindHeadsetLEDAlertStatusChangedEvent.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;

	public static final EventEnum MESSAGE_ID = EventEnum.FIND_HEADSET_LED_ALERT_STATUS_CHANGED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	private Boolean mEnable;
	private Integer mTimeout;

	public FindHeadsetLEDAlertStatusChangedEvent setEnable(Boolean enable) {
		mEnable = enable;
		return this;
	}

	public Boolean getEnable() {
		return mEnable;
	}

	public FindHeadsetLEDAlertStatusChangedEvent setTimeout(Integer timeout) {
		mTimeout = timeout;
		return this;
	}

	public Integer getTimeout() {
		return mTimeout;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public FindHeadsetLEDAlertStatusChangedEvent(byte[] message) {
        parse(message);
	}
	
	public FindHeadsetLEDAlertStatusChangedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Move pointer to data
		int offset = 8;

		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
				
		// The field order is fixed: the enable byte comes first and is turned into a Boolean by
		// MessageUtility.byteToBoolean, then the timeout byte.
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
		// The cast keeps the sign, so a timeout byte of 0xC8 gives -56 rather than 200. A payload
		// shorter than two bytes throws BufferUnderflowException.
		mTimeout = (int)byteBuffer.get();

	}
}
