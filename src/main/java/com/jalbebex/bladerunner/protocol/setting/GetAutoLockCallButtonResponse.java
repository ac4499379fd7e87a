/*
 * Decodes the auto-lock call button result into one Boolean. The parsing constructor calls parse,
 * which drops the first 8 bytes and converts the following byte with MessageUtility.byteToBoolean.
 * Built without a message, the object holds null until setAutoLockCallButton supplies a value.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetAutoLockCallButtonResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = GetAutoLockCallButtonRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.GET_AUTO_LOCK_CALL_BUTTON;

  /**
   * The success result type this response maps to; parse itself does not inspect it.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private Boolean mAutoLockCallButton;

  public GetAutoLockCallButtonResponse setAutoLockCallButton(Boolean autoLockCallButton) {
    mAutoLockCallButton = autoLockCallButton;
    return this;
  }

  public Boolean getAutoLockCallButton() {
    return mAutoLockCallButton;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public GetAutoLockCallButtonResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public GetAutoLockCallButtonResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // A single byte is read right after the 8 dropped bytes, and later bytes are ignored. If
    // nothing follows them, get throws BufferUnderflowException.
    mAutoLockCallButton = MessageUtility.byteToBoolean(body.get());
  }
}
