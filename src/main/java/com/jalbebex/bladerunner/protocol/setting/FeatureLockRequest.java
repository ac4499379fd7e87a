/*
 * Builds the outgoing query for the feature-lock setting. An empty body is wrapped with the
 * message id, request type and inherited route by MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class FeatureLockRequest extends SettingsRequest {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FeatureLockRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FEATURE_LOCK;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  @Override
  public byte[] toByteArray() {
    // No parameters are sent, so the body is the zero-length backing array of an empty buffer.
    ByteBuffer body = ByteBuffer.allocate(0);
    return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, body.array(), mRoute);
  }

  public FeatureLockRequest() {

  }
}
