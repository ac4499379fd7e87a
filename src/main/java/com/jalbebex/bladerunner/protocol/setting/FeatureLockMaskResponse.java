/*
 * Decodes the feature-lock-mask result into an array of unsigned 16-bit values. parse drops the
 * first 8 bytes of the message, reads a big-endian count, then reads that many two-byte big-endian
 * entries. The parsing constructor runs parse at once, while the no-argument constructor leaves
 * the array null until setCommands is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FeatureLockMaskResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FeatureLockMaskRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FEATURE_LOCK_MASK;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private int[] mCommands;

  public FeatureLockMaskResponse setCommands(int[] commands) {
    mCommands = commands;
    return this;
  }

  public int[] getCommands() {
    return mCommands;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public FeatureLockMaskResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public FeatureLockMaskResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // The count is the number of entries, not bytes, so a count of 3 needs 6 more body bytes.
    int commandsLength = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    mCommands = new int[commandsLength];
    for (int commandsIndex = 0; commandsIndex < commandsLength; commandsIndex++) {
      // Bytes 0x01 0x2C become 300, and every entry lies in 0..65535.
      mCommands[commandsIndex] = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    }
  }
}
