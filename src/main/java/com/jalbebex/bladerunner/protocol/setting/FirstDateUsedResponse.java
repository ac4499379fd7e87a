/*
 * Decodes the first-date-used result into month, day and year fields. parse drops the first 8
 * bytes, then reads a two-byte month, a two-byte day and a four-byte year, all big-endian, so at
 * least 16 bytes are needed. The no-argument constructor leaves all three fields null for the
 * setters.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FirstDateUsedResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FirstDateUsedRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FIRST_DATE_USED;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private Integer mMonth;

  private Integer mDay;

  private Long mYear;

  public FirstDateUsedResponse setMonth(Integer month) {
    mMonth = month;
    return this;
  }

  public Integer getMonth() {
    return mMonth;
  }

  public FirstDateUsedResponse setDay(Integer day) {
    mDay = day;
    return this;
  }

  public Integer getDay() {
    return mDay;
  }

  public FirstDateUsedResponse setYear(Long year) {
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

  public FirstDateUsedResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public FirstDateUsedResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // The month and day are each read as two bytes, so 0x00 0x0C gives 12. The reads must stay in
    // month, day, year order.
    mMonth = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    mDay = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    // The four bytes are combined as an int before the cast, so 0x00 0x00 0x01 0x00 gives 256. A
    // first byte of 0x80 or more yields a negative long.
    mYear = (long) ((body.get() & 0xFF) << 24 | (body.get() & 0xFF) << 16 | (body.get() & 0xFF)
        << 8 | (body.get() & 0xFF));
  }
}
