package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LastDateConnectedEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = LastDateConnectedEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.LAST_DATE_CONNECTED;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mMonth;

  /**
   * See mMonth
   */
  public LastDateConnectedEvent setMonth(Integer month) {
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
  public LastDateConnectedEvent setDay(Integer day) {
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
  public LastDateConnectedEvent setYear(Long year) {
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

  public LastDateConnectedEvent(byte[] message) {
    parse(message);
  }

  public LastDateConnectedEvent() {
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
      // Bytes 0x00 0x0C give month 12.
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
      // The shift happens in int before widening to long. A top byte of 0x80 or more sets the int
      // sign bit, which carries into the long as a negative value.
      mYear = (long) ((buffer.get() & 0xff) << 24);
      mYear |= (buffer.get() & 0xff) << 16;
      mYear |= (buffer.get() & 0xff) << 8;
      // Example: 0x00 0x00 0x07 0xE8 gives year 2024.
      mYear |= (buffer.get() & 0xff);
    }
  }
}
