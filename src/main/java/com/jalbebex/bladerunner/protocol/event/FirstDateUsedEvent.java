/*
 * Decodes an event holding a month, a day and a year, read from 8 payload bytes after the 8-byte
 * header. Month and day are 16 bits each and the year is 32 bits, all big-endian. The byte[]
 * constructor parses, while the no-arg constructor leaves the fields null for the chainable
 * setters.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FirstDateUsedEvent extends Event {

	public static final String TAG = FirstDateUsedEvent.class.getSimpleName();
	
	private static final long serialVersionUID = 1L;

	public static final EventEnum MESSAGE_ID = EventEnum.FIRST_DATE_USED;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

	private Integer mMonth;
	private Integer mDay;
	private Long mYear;

	public FirstDateUsedEvent setMonth(Integer month) {
		mMonth = month;
		return this;
	}

	public Integer getMonth() {
		return mMonth;
	}

	public FirstDateUsedEvent setDay(Integer day) {
		mDay = day;
		return this;
	}

	public Integer getDay() {
		return mDay;
	}

	public FirstDateUsedEvent setYear(Long year) {
		mYear = year;
		return this;
	}

	public Long getYear() {
		return mYear;
	}

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public FirstDateUsedEvent(byte[] message) {
        parse(message);
	}
	
	public FirstDateUsedEvent() {
	}

	@Override
	public void parse(byte[] message) {
		// Move pointer to data
		int offset = 8;

		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
				
		// Month and day each take two bytes masked to the range 0..65535, for example 00 0C gives
		// 12. A payload shorter than 8 bytes throws BufferUnderflowException partway through these
		// reads.
		mMonth = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		mDay = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
		// Four bytes combine big-endian into a long, for example 00 00 01 00 gives 256.
		mYear = (long)((byteBuffer.get() & 0xFF) << 24) | (byteBuffer.get() & 0xFF) << 16 | (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);

	}
}
