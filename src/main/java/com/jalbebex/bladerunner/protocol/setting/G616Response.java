/*
 * Decodes the G616 result into one Boolean. parse drops the first 8 bytes of the message and
 * passes the next byte to MessageUtility.byteToBoolean. The no-argument constructor leaves mEnable
 * null until setEnable is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class G616Response extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = G616Request.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.G616;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private Boolean mEnable;

  public G616Response setEnable(Boolean enable) {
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

  /**
   * Parsing happens here, so a short message throws during construction.
   */
  public G616Response(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public G616Response() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // Only one body byte is consumed and anything after it is ignored. A message of just 8 bytes
    // makes get throw BufferUnderflowException.
    mEnable = MessageUtility.byteToBoolean(body.get());
  }
}
