/*
 * Decodes a message whose payload is a length-prefixed byte array and keeps it as opaque data
 * behind a chainable setter and a getter; the byte-array constructor parses at once, the empty one
 * leaves the data null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ManufacturingTestMessageEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = ManufacturingTestMessageEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.MANUFACTURING_TEST_MESSAGE;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * byte[]: UINT8[] 8-bit unsigned integer Array Size: max 65535
   */
  private byte[] mData;

  /**
   * See mData
   */
  public ManufacturingTestMessageEvent setData(byte[] data) {
    mData = data;
    return this;
  }

  /**
   * See setData
   */
  public byte[] getData() {
    return mData;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public ManufacturingTestMessageEvent(byte[] message) {
    parse(message);
  }

  public ManufacturingTestMessageEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mData
      // UINT8[] 8-bit unsigned integer Array
      // Element count prefixed
      int counterData = 0;
      // The two bytes after offset 8 give the element count big-endian, 0-65535; bytes 0x00 0x03
      // allocate a 3-byte array filled from the next three payload bytes, 0x00 0x00 gives an empty
      // array, and a count larger than the remaining bytes makes buffer.get throw
      // BufferUnderflowException.
      counterData = (buffer.get() & 0xff) << 8; // element count
      counterData |= (buffer.get() & 0xff); // element count

      mData = new byte[counterData];

      for (int i = 0; i < mData.length; i++) {
        mData[i] = buffer.get();
      }
    }
  }
}
