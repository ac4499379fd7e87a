/*
 * Decodes a message carrying one big-endian 16-bit scenario number and exposes it through a
 * chainable setter and a getter; the byte-array constructor runs parse at once, while the empty
 * constructor leaves the value null until it is set or parsed.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HalCurrentScenarioEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = HalCurrentScenarioEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.HAL_CURRENT_SCENARIO;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mScenario;

  /**
   * See mScenario
   */
  public HalCurrentScenarioEvent setScenario(Integer scenario) {
    mScenario = scenario;
    return this;
  }

  /**
   * See setScenario
   */
  public Integer getScenario() {
    return mScenario;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public HalCurrentScenarioEvent(byte[] message) {
    parse(message);
  }

  public HalCurrentScenarioEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mScenario
      // UINT16 16-bit unsigned integer
      // Byte ordering big-endian
      mScenario = 0;
      // Masking with 0xff keeps each byte in 0-255 before combining, so bytes 0x01 0x2C give 256 +
      // 44 = 300 and 0xFF 0xFF give 65535, never a negative value.
      mScenario = (buffer.get() & 0xff) << 8;
      mScenario |= (buffer.get() & 0xff);
    }
  }
}
