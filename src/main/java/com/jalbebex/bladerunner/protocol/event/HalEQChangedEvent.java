package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * After parse, each field reflects the message; getters return the stored array itself.
 */
public class HalEQChangedEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = HalEQChangedEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.HAL_EQ_CHANGED;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mScenario;

  /**
   * See mScenario
   */
  public HalEQChangedEvent setScenario(Integer scenario) {
    mScenario = scenario;
    return this;
  }

  /**
   * See setScenario
   */
  public Integer getScenario() {
    return mScenario;
  }

  /**
   * Integer: UINT16 16-bit unsigned integer, byte ordering big-endian Size: 2 bytes min-max values
   * 0-65535
   */
  private Integer mNumberOfEQs;

  /**
   * See mNumberOfEQs
   */
  public HalEQChangedEvent setNumberOfEQs(Integer numberOfEQs) {
    mNumberOfEQs = numberOfEQs;
    return this;
  }

  /**
   * See setNumberOfEQs
   */
  public Integer getNumberOfEQs() {
    return mNumberOfEQs;
  }

  /**
   * Integer: UINT8 8-bit unsigned integer Size: 1 bytes min-max values 0-255
   */
  private Integer mEQId;

  /**
   * See mEQId
   */
  public HalEQChangedEvent setEQId(Integer eQId) {
    mEQId = eQId;
    return this;
  }

  /**
   * See setEQId
   */
  public Integer getEQId() {
    return mEQId;
  }

  /**
   * byte[]: UINT8[] 8-bit unsigned integer Array Size: max 65535
   */
  private byte[] mEQSettings;

  /**
   * See mEQSettings
   */
  public HalEQChangedEvent setEQSettings(byte[] eQSettings) {
    mEQSettings = eQSettings;
    return this;
  }

  /**
   * See setEQSettings
   */
  public byte[] getEQSettings() {
    return mEQSettings;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public HalEQChangedEvent(byte[] message) {
    parse(message);
  }

  public HalEQChangedEvent() {
  }

  @Override
  public void parse(byte[] message) {
    final int START = 8;
    // The fields are read in wire order from byte 8: scenario, number of EQs, EQ id, then a
    // length-prefixed settings array. Reordering the blocks would shift every later field.
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mScenario
      // UINT16 16-bit unsigned integer
      // Byte ordering big-endian
      mScenario = 0;
      // Big-endian: 0x00 0x05 decodes to 5. The mask stops sign extension from the signed Java
      // byte.
      mScenario = (buffer.get() & 0xff) << 8;
      mScenario |= (buffer.get() & 0xff);
    }



    { // mNumberOfEQs
      // UINT16 16-bit unsigned integer
      // Byte ordering big-endian
      mNumberOfEQs = 0;
      mNumberOfEQs = (buffer.get() & 0xff) << 8;
      mNumberOfEQs |= (buffer.get() & 0xff);
    }




    { // mEQId
      // UINT8 8-bit unsigned integer
      mEQId = (int) buffer.get();
    }



    { // mEQSettings
      // UINT8[] 8-bit unsigned integer Array
      // Element count prefixed
      int counterEQSettings = 0;
      // The two-byte count gives the number of settings bytes that follow. With 0x00 0x03, three
      // bytes are copied. A count of zero gives an empty array, never null.
      counterEQSettings = (buffer.get() & 0xff) << 8; // element count
      counterEQSettings |= (buffer.get() & 0xff); // element count

      mEQSettings = new byte[counterEQSettings];

      for (int i = 0; i < mEQSettings.length; i++) {
        // If the count is larger than the bytes left, buffer.get() throws BufferUnderflowException
        // and the parse stops partway.
        mEQSettings[i] = buffer.get();
      }
    }
  }
}
