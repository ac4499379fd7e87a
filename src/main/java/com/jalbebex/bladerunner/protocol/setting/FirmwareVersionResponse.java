/*
 * Decodes a firmware-version result into two unsigned 16-bit numbers, the build target and the
 * release. parse drops the first 8 bytes and reads the two values in that fixed order, so the
 * message needs at least 12 bytes. The no-argument constructor leaves both fields null for the
 * chainable setters to fill.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FirmwareVersionResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FirmwareVersionRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FIRMWARE_VERSION;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private Integer mBuildTarget;

  private Integer mRelease;

  public FirmwareVersionResponse setBuildTarget(Integer buildTarget) {
    mBuildTarget = buildTarget;
    return this;
  }

  public Integer getBuildTarget() {
    return mBuildTarget;
  }

  public FirmwareVersionResponse setRelease(Integer release) {
    mRelease = release;
    return this;
  }

  public Integer getRelease() {
    return mRelease;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  /**
   * Parses immediately, so construction throws if the message is too short.
   */
  public FirmwareVersionResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public FirmwareVersionResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // The build target comes first in the body, and swapping these two reads would swap the
    // values. With body bytes 0x00 0x03 0x01 0x00, the build target is 3.
    mBuildTarget = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    // Continuing the same example, the release is 256, and each value stays within 0..65535.
    mRelease = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
  }
}
