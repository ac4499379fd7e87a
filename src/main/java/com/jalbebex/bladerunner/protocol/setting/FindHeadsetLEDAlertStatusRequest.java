/*
 * Builds the outgoing query for the find-headset LED alert status setting. toByteArray sends an
 * empty body, so the output varies only with the inherited route, along with the fixed message id
 * and request type.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class FindHeadsetLEDAlertStatusRequest extends SettingsRequest {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FindHeadsetLEDAlertStatusRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FIND_HEADSET_LED_ALERT_STATUS;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  @Override
  public byte[] toByteArray() {
    // The zero-length backing array stands for the absence of parameters in this query.
    ByteBuffer body = ByteBuffer.allocate(0);
    return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, body.array(), mRoute);
  }

  public FindHeadsetLEDAlertStatusRequest() {

  }
}
