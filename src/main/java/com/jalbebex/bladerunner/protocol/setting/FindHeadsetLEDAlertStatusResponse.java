/*
 * Decodes the find-headset LED alert status result into a single Boolean. The parsing constructor
 * hands the message to parse, which drops the first 8 bytes and converts the next byte through
 * MessageUtility.byteToBoolean. The no-argument constructor leaves the flag null until setEnable
 * is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FindHeadsetLEDAlertStatusResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FindHeadsetLEDAlertStatusRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FIND_HEADSET_LED_ALERT_STATUS;

  /**
   * The success result type this class corresponds to; parse never reads or checks the type.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private Boolean mEnable;

  public FindHeadsetLEDAlertStatusResponse setEnable(Boolean enable) {
    mEnable = enable;
    return this;
  }

  public Boolean getEnable() {
    return mEnable;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public FindHeadsetLEDAlertStatusResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public FindHeadsetLEDAlertStatusResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // Only the byte right after the 8 dropped bytes is read, and any later bytes are ignored. A
    // message of exactly 8 bytes makes get throw BufferUnderflowException.
    mEnable = MessageUtility.byteToBoolean(body.get());
  }
}
