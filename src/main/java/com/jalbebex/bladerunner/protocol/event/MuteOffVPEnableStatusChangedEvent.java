/*
 * Decodes a message carrying one enable flag byte at payload offset 0, turned into a Boolean by
 * MessageUtility.byteToBoolean and exposed through a chainable setter and a getter. Building from
 * a byte array parses right away; the empty constructor leaves the flag null until set.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MuteOffVPEnableStatusChangedEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = MuteOffVPEnableStatusChangedEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.MUTE_OFF_VP_ENABLE_STATUS_CHANGED;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Boolean: Boolean 8-bit unsigned integer Size: 1 bytes min-max values [true = 1 , false = 0]
   */
  private Boolean mEnable;

  /**
   * See mEnable
   */
  public MuteOffVPEnableStatusChangedEvent setEnable(Boolean enable) {
    mEnable = enable;
    return this;
  }

  /**
   * See setEnable
   */
  public Boolean getEnable() {
    return mEnable;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public MuteOffVPEnableStatusChangedEvent(byte[] message) {
    parse(message);
  }

  public MuteOffVPEnableStatusChangedEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mEnable
      // Reads exactly one byte, so trailing payload bytes are ignored, while an empty payload
      // after the eight skipped bytes raises BufferUnderflowException.
      mEnable = MessageUtility.byteToBoolean(buffer.get());
    }
  }
}
