/*
 * Decodes a message whose payload is one urgency byte, stored as an Integer behind a chainable
 * setter and a getter; constructing from a byte array parses at once, while the empty constructor
 * leaves urgency null until set.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LowBatteryVoicePromptEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = LowBatteryVoicePromptEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.LOW_BATTERY_VOICE_PROMPT;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT8 8-bit unsigned integer Size: 1 bytes min-max values 0-255
   */
  private Integer mUrgency;

  /**
   * See mUrgency
   */
  public LowBatteryVoicePromptEvent setUrgency(Integer urgency) {
    mUrgency = urgency;
    return this;
  }

  /**
   * See setUrgency
   */
  public Integer getUrgency() {
    return mUrgency;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public LowBatteryVoicePromptEvent(byte[] message) {
    parse(message);
  }

  public LowBatteryVoicePromptEvent() {
  }

  @Override
  public void parse(byte[] message) {
    // Bytes 0-7 are skipped and only the byte at offset 8 is read; anything after it is ignored,
    // and a message of 8 bytes or fewer makes parse throw from copyOfRange or buffer.get.
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mUrgency
      // UINT8 8-bit unsigned integer
      mUrgency = (int) buffer.get();
    }
  }
}
