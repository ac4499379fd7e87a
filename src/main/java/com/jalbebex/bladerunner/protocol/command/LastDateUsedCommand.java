/*
 * Serializes a command carrying a month, a day and a year into a fixed 8-byte big-endian payload.
 * All three values are set through the chained setters. toByteArray passes the payload, with the
 * fixed message id, the type and the inherited route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class LastDateUsedCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = LastDateUsedCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.LAST_DATE_USED;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	public static final int ASSOCIATED_SETTING_ID = 2569;
	public static final int ASSOCIATED_EVENT_ID = 2569;
	
	private Integer mMonth;
	private Integer mDay;
	private Long mYear;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public LastDateUsedCommand setMonth(Integer value) {
		mMonth = value;
		return this;
	}
	
	public Integer getMonth() {
		return mMonth;
	}
	
	public LastDateUsedCommand setDay(Integer value) {
		mDay = value;
		return this;
	}
	
	public Integer getDay() {
		return mDay;
	}
	
	public LastDateUsedCommand setYear(Long value) {
		mYear = value;
		return this;
	}
	
	public Long getYear() {
		return mYear;
	}
	
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	/**
	 * Month and day are cut to their low 16 bits and the year to its low 32 bits. Any field left
	 * null throws NullPointerException. Month 12, day 1 and year 500 give 00 0C 00 01 00 00 01 F4.
	 */
	public byte[] toByteArray() {
		// month and day as 2 bytes each, year as 4 bytes
		int totalSize = 8;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		bb.putShort(mMonth.shortValue());
		bb.putShort(mDay.shortValue());
		bb.putInt(mYear.intValue());
		
		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
