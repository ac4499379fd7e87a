/*
 * Decodes a device-status settings result into a raw byte array. The parsing constructor passes
 * the received message to parse, which drops the first 8 bytes, reads a 16-bit big-endian count
 * and copies that many bytes. The no-argument constructor does no parsing, so the data stays null
 * until it is filled through the chainable setter.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceStatusResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = DeviceStatusRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private byte[] mDeviceStatusData;

  /**
   * Stores the caller's array reference as given and returns this so setters can be chained.
   */
  public DeviceStatusResponse setDeviceStatusData(byte[] deviceStatusData) {
    mDeviceStatusData = deviceStatusData;
    return this;
  }

  public byte[] getDeviceStatusData() {
    return mDeviceStatusData;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  /**
   * Parses in the constructor, so a malformed message fails construction rather than leaving a
   * half-filled object.
   */
  public DeviceStatusResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public DeviceStatusResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // Unsigned big-endian count: bytes 0x00 0x05 give 5 data bytes, and 0x00 0x00 gives an empty
    // array. A body shorter than the count makes get throw BufferUnderflowException.
    int deviceStatusDataLength = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    mDeviceStatusData = new byte[deviceStatusDataLength];
    for (int deviceStatusDataIndex = 0; deviceStatusDataIndex < deviceStatusDataLength;
        deviceStatusDataIndex++) {
      mDeviceStatusData[deviceStatusDataIndex] = body.get();
    }
  }
}
