package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PartNumberEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = PartNumberEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.PART_NUMBER;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Long: UINT32 32-bit unsigned integer, byte ordering big-endian Size: 4 bytes min-max values
   * 0-4294967295
   */
  private Long mPartNumber;

  /**
   * See mPartNumber
   */
  public PartNumberEvent setPartNumber(Long partNumber) {
    mPartNumber = partNumber;
    return this;
  }

  /**
   * See setPartNumber
   */
  public Long getPartNumber() {
    return mPartNumber;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public PartNumberEvent(byte[] message) {
    parse(message);
  }

  public PartNumberEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    // Reads one big-endian UINT32 after the 8-byte header. Fewer than 4 bytes throws
    // BufferUnderflowException.
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mPartNumber
      // UINT32 32-bit unsigned integer
      // Byte ordering big-endian
      mPartNumber = 0l;
      // The shift happens in long, so a first byte of 0x80 or more stays positive. For
      // example, 0x80 0x00 0x00 0x00 gives 2147483648.
      mPartNumber = ((long) (buffer.get() & 0xff)) << 24;
      mPartNumber |= (buffer.get() & 0xff) << 16;
      mPartNumber |= (buffer.get() & 0xff) << 8;
      // Example: 0x00 0x01 0x00 0x02 gives 65538.
      mPartNumber |= (buffer.get() & 0xff);
    }
  }
}
