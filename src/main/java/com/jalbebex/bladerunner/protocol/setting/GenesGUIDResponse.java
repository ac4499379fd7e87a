/*
 * Decodes a GENES_GUID result into a length-prefixed byte array. parse drops the first 8 bytes,
 * reads a big-endian 16-bit length and copies exactly that many following bytes. The no-argument
 * constructor leaves the array null for setGuid, which stores the caller's reference as given.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GenesGUIDResponse extends SettingsResponse {

  private static final long serialVersionUID = 1L;

  public static final String TAG = GenesGUIDRequest.class.getSimpleName();

  public static final SettingEnum MESSAGE_ID = SettingEnum.GENES_GUID;

  public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

  private byte[] mGuid;

  public GenesGUIDResponse setGuid(byte[] guid) {
    mGuid = guid;
    return this;
  }

  public byte[] getGuid() {
    return mGuid;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public GenesGUIDResponse(int internalId, byte[] message) {
    super(internalId);
    parse(message);
  }

  public GenesGUIDResponse() {
    super(-1);
  }

  public void parse(byte[] message) {
    byte[] messageBody = Arrays.copyOfRange(message, 8, message.length);
    ByteBuffer body = ByteBuffer.wrap(messageBody);
    // Bytes 0x00 0x10 give a length of 16. A length of 0 gives an empty array.
    int guidLength = (body.get() & 0xFF) << 8 | (body.get() & 0xFF);
    mGuid = new byte[guidLength];
    // Bytes after the declared length are ignored. Too few bytes make get throw
    // BufferUnderflowException.
    for (int guidIndex = 0; guidIndex < guidLength; guidIndex++) {
      mGuid[guidIndex] = body.get();
    }
  }
}
