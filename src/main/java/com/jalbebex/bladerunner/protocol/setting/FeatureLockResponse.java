/*
 * Turns a feature-lock result message into an int array of 16-bit entries. parse skips the first 8
 * bytes, reads a two-byte big-endian entry count and then decodes each entry from the next two
 * bytes. Construction with a message parses immediately, and the no-argument form leaves the array
 * null for setCommands to supply.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FeatureLockResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = FeatureLockRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.FEATURE_LOCK;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private int[] mCommands;

  public FeatureLockResponse setCommands(int[] commands) {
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

  /**
   * Any exception from parse, such as on a message shorter than 8 bytes, escapes this constructor.
   */
  public FeatureLockResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public FeatureLockResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // A count of 0 gives an empty array. If fewer than twice the count bytes remain, get throws
    // BufferUnderflowException partway through the fill.
    int commandsLength = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    mCommands = new int[commandsLength];
    for (int commandsIndex = 0; commandsIndex < commandsLength; commandsIndex++) {
      // High byte first: 0x00 0x0A gives 10.
      mCommands[commandsIndex] = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    }
  }
}
