/*
 * Builds the outgoing query that reads the auto-lock call button setting. The body is empty, so
 * only the fixed message id and request type plus the inherited route shape the bytes from
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class GetAutoLockCallButtonRequest extends SettingsRequest {

  private static final long serialVersionUID = 1L;

  public static final String TAG = GetAutoLockCallButtonRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.GET_AUTO_LOCK_CALL_BUTTON;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  @Override
  public byte[] toByteArray() {
    // The query has no parameters, so the body is the zero-length backing array.
    ByteBuffer body = ByteBuffer.allocate(0);
    return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, body.array(), mRoute);
  }

  public GetAutoLockCallButtonRequest() {

  }
}
