/*
 * Builds the outgoing query for the G616 setting. The body is empty, and
 * MessageUtility.prepareMessage adds the message id, request type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class G616Request extends SettingsRequest {

  private static final long serialVersionUID = 1L;

  public static final String TAG = G616Request.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.G616;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  @Override
  public byte[] toByteArray() {
    // The zero-length backing array is the body, since no parameters are sent.
    ByteBuffer body = ByteBuffer.allocate(0);
    return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, body.array(), mRoute);
  }

  public G616Request() {

  }
}
