package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HeadsetCallStatusEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = HeadsetCallStatusEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.HEADSET_CALL_STATUS;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mNumberOfDevices;

  /**
   * See mNumberOfDevices
   */
  public HeadsetCallStatusEvent setNumberOfDevices(Integer numberOfDevices) {
    mNumberOfDevices = numberOfDevices;
    return this;
  }

  /**
   * See setNumberOfDevices
   */
  public Integer getNumberOfDevices() {
    return mNumberOfDevices;
  }

  /**
   * Integer: UINT8 8-bit unsigned integer Size: 1 bytes min-max values 0-255
   */
  private Integer mConnectionId;

  /**
   * See mConnectionId
   */
  public HeadsetCallStatusEvent setConnectionId(Integer connectionId) {
    mConnectionId = connectionId;
    return this;
  }

  /**
   * See setConnectionId
   */
  public Integer getConnectionId() {
    return mConnectionId;
  }

  /**
   * Integer: UINT8 8-bit unsigned integer Size: 1 bytes min-max values 0-255
   */
  private Integer mState;

  /**
   * See mState
   */
  public HeadsetCallStatusEvent setState(Integer state) {
    mState = state;
    return this;
  }

  /**
   * See setState
   */
  public Integer getState() {
    return mState;
  }

  /**
   * String: UTF-16 16-bit language extended ASCII Size Max: 65535 characters
   */
  private String mNumber;

  /**
   * See mNumber
   */
  public HeadsetCallStatusEvent setNumber(String number) {
    mNumber = number;
    return this;
  }

  /**
   * See setNumber
   */
  public String getNumber() {
    return mNumber;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public HeadsetCallStatusEvent(byte[] message) {
    parse(message);
  }

  public HeadsetCallStatusEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    // Layout after the header: device count (2 bytes), connection id (1), state (1), then a UTF-16
    // string prefixed with a count.
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mNumberOfDevices
      // UINT16 16-bit unsigned integer
      // Byte ordering big-endian
      mNumberOfDevices = 0;
      // Big-endian UINT16: 0x00 0x02 gives 2 devices.
      mNumberOfDevices = (buffer.get() & 0xff) << 8;
      mNumberOfDevices |= (buffer.get() & 0xff);
    }




    { // mConnectionId
      // UINT8 8-bit unsigned integer
      mConnectionId = (int) buffer.get();
    }




    { // mState
      // UINT8 8-bit unsigned integer
      mState = (int) buffer.get();
    }






    { // mNumber
      // UTF-16 String
      // Element count prefixed
      int counterNumber = 0;
      // The count is in characters, not bytes. Each character takes two bytes, so a count of 4
      // reads 8 bytes.
      counterNumber = (buffer.get() & 0xff) << 8; // element count
      counterNumber |= (buffer.get() & 0xff); // element count
      StringBuffer Number = new StringBuffer();
      for (int i = 0; i < counterNumber; i++) {
        // ByteBuffer defaults to big-endian, so each char is read high byte first. A count of zero
        // yields an empty string.
        Number.append(buffer.getChar());
      }
      mNumber = Number.toString();
    }
  }
}
