/*
 * Decodes a message whose payload is a single mute-state byte, converted to a Boolean by
 * MessageUtility.byteToBoolean and held behind a chainable setter and a getter; the byte-array
 * constructor parses immediately, the empty one leaves the state null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MicrophoneMuteStateEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = MicrophoneMuteStateEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.MICROPHONE_MUTE_STATE;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Boolean: Boolean 8-bit unsigned integer Size: 1 bytes min-max values [true = 1 , false = 0]
   */
  private Boolean mState;

  /**
   * See mState
   */
  public MicrophoneMuteStateEvent setState(Boolean state) {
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

  public MicrophoneMuteStateEvent(byte[] message) {
    parse(message);
  }

  public MicrophoneMuteStateEvent() {
  }

  @Override
  public void parse(byte[] message) {
    // Offset 8 marks where the payload starts; parse reads only that one byte, so a message of 8
    // bytes or fewer throws from copyOfRange or buffer.get.
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mState
      mState = MessageUtility.byteToBoolean(buffer.get());
    }
  }
}
