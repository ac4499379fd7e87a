/*
 * Builds the outgoing query for the firmware-version setting. The empty body is combined with the
 * message id, request type and inherited route by MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class FirmwareVersionRequest extends SettingsRequest {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FirmwareVersionRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FIRMWARE_VERSION;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  @Override
  public byte[] toByteArray() {
    // The query has no parameters, so the body is a zero-length array.
    ByteBuffer body = ByteBuffer.allocate(0);
    return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, body.array(), mRoute);
  }

  public FirmwareVersionRequest() {

  }
}
