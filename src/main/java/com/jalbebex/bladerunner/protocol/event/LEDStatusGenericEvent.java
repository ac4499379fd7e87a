package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LEDStatusGenericEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = LEDStatusGenericEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.LED_STATUS_GENERIC;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * byte[]: UINT8[] 8-bit unsigned integer Array Size: max 65535
   */
  private byte[] mID;

  /**
   * See mID
   */
  public LEDStatusGenericEvent setID(byte[] iD) {
    mID = iD;
    return this;
  }

  /**
   * See setID
   */
  public byte[] getID() {
    return mID;
  }

  /**
   * byte[]: UINT8[] 8-bit unsigned integer Array Size: max 65535
   */
  private byte[] mColor;

  /**
   * See mColor
   */
  public LEDStatusGenericEvent setColor(byte[] color) {
    mColor = color;
    return this;
  }

  /**
   * See setColor
   */
  public byte[] getColor() {
    return mColor;
  }

  /**
   * byte[]: UINT8[] 8-bit unsigned integer Array Size: max 65535
   */
  private byte[] mState;

  /**
   * See mState
   */
  public LEDStatusGenericEvent setState(byte[] state) {
    mState = state;
    return this;
  }

  /**
   * See setState
   */
  public byte[] getState() {
    return mState;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public LEDStatusGenericEvent(byte[] message) {
    parse(message);
  }

  public LEDStatusGenericEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    // Three count-prefixed byte arrays follow the header back to back, in the order ID, color,
    // state. Each array's length decides where the next array starts.
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mID
      // UINT8[] 8-bit unsigned integer Array
      // Element count prefixed
      int counterID = 0;
      // Big-endian count: 0x00 0x02 means two ID bytes follow. The mask keeps counts up to 65535
      // non-negative.
      counterID = (buffer.get() & 0xff) << 8; // element count
      counterID |= (buffer.get() & 0xff); // element count

      mID = new byte[counterID];

      for (int i = 0; i < mID.length; i++) {
        mID[i] = buffer.get();
      }
    }



    { // mColor
      // UINT8[] 8-bit unsigned integer Array
      // Element count prefixed
      int counterColor = 0;
      // The color count is read only after all ID bytes have been consumed.
      counterColor = (buffer.get() & 0xff) << 8; // element count
      counterColor |= (buffer.get() & 0xff); // element count

      mColor = new byte[counterColor];

      for (int i = 0; i < mColor.length; i++) {
        mColor[i] = buffer.get();
      }
    }



    { // mState
      // UINT8[] 8-bit unsigned integer Array
      // Element count prefixed
      int counterState = 0;
      // The state array begins after the color bytes. A short message throws
      // BufferUnderflowException here.
      counterState = (buffer.get() & 0xff) << 8; // element count
      counterState |= (buffer.get() & 0xff); // element count

      mState = new byte[counterState];

      for (int i = 0; i < mState.length; i++) {
        mState[i] = buffer.get();
      }
    }
  }
}
