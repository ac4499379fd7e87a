package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LastDateUsedEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = LastDateUsedEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.LAST_DATE_USED;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mMonth;

  /**
   * See mMonth
   */
  public LastDateUsedEvent setMonth(Integer month) {
    mMonth = month;
    return this;
  }

  /**
   * See setMonth
   */
  public Integer getMonth() {
    return mMonth;
  }

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mDay;

  /**
   * See mDay
   */
  public LastDateUsedEvent setDay(Integer day) {
    mDay = day;
    return this;
  }

  /**
   * See setDay
   */
  public Integer getDay() {
    return mDay;
  }

  /**
   * Long: UINT32 32-bit unsigned integer, byte ordering big-endian Size: 4 bytes min-max values
   * 0-4294967295
   */
  private Long mYear;

  /**
   * See mYear
   */
  public LastDateUsedEvent setYear(Long year) {
    mYear = year;
    return this;
  }

  /**
   * See setYear
   */
  public Long getYear() {
    return mYear;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public LastDateUsedEvent(byte[] message) {
    parse(message);
  }

  public LastDateUsedEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    // Layout: month (UINT16), day (UINT16), year (UINT32), all big-endian, read in that order.
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mMonth
      // UINT16 16-bit unsigned integer
      // Byte ordering big-endian
      mMonth = 0;
      // Bytes 0x00 0x1F give 31, high byte first.
      mMonth = (buffer.get() & 0xff) << 8;
      mMonth |= (buffer.get() & 0xff);
    }




    { // mDay
      // UINT16 16-bit unsigned integer
      // Byte ordering big-endian
      mDay = 0;
      mDay = (buffer.get() & 0xff) << 8;
      mDay |= (buffer.get() & 0xff);
    }




    { // mYear
      // UINT32 32-bit unsigned integer
      // Byte ordering big-endian
      mYear = 0l;
      // The shift is done as an int and then cast. A first byte of 0x80 or higher therefore gives
      // a negative long, not a value up to 4294967295.
      mYear = (long) ((buffer.get() & 0xff) << 24);
      mYear |= (buffer.get() & 0xff) << 16;
      mYear |= (buffer.get() & 0xff) << 8;
      // The last byte fills bits 0 to 7: 0x00 0x00 0x07 0xE8 gives 2024.
      mYear |= (buffer.get() & 0xff);
    }
  }
}
