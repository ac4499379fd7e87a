/*
 * Decodes a message whose payload is a single state byte into a Boolean, available through a
 * chainable setter and a getter; the byte-array constructor parses immediately, and the empty one
 * leaves the state null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HeadsetAvailableEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = HeadsetAvailableEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.HEADSET_AVAILABLE;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Boolean: Boolean 8-bit unsigned integer Size: 1 bytes min-max values [true = 1 , false = 0]
   */
  private Boolean mState;

  /**
   * See mState
   */
  public HeadsetAvailableEvent setState(Boolean state) {
    mState = state;
    return this;
  }

  /**
   * See setState
   */
  public Boolean getState() {
    return mState;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public HeadsetAvailableEvent(byte[] message) {
    parse(message);
  }

  public HeadsetAvailableEvent() {
  }

  @Override
  public void parse(byte[] message) {
    // The payload begins after the first eight bytes; a message shorter than 8 bytes makes
    // copyOfRange throw, and an empty payload makes buffer.get throw BufferUnderflowException.
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mState
      mState = MessageUtility.byteToBoolean(buffer.get());
    }
  }
}
