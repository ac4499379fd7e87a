/*
 * Decodes a message whose payload begins with one enable byte, held as an Integer behind a
 * chainable setter and a getter; the byte-array constructor calls parse, and the empty constructor
 * leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class OLIFeatureEnableEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = OLIFeatureEnableEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.OLI_FEATURE_ENABLE;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  /**
   * Integer: UINT8 8-bit unsigned integer Size: 1 bytes min-max values 0-255
   */
  private Integer mOLIEnable;

  /**
   * See mOLIEnable
   */
  public OLIFeatureEnableEvent setOLIEnable(Integer oLIEnable) {
    mOLIEnable = oLIEnable;
    return this;
  }

  /**
   * See setOLIEnable
   */
  public Integer getOLIEnable() {
    return mOLIEnable;
  }

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public OLIFeatureEnableEvent(byte[] message) {
    parse(message);
  }

  public OLIFeatureEnableEvent() {
  }

  @Override
  public void parse(byte[] message) {
    // The first eight bytes are skipped; only the ninth byte is read, and a message without it
    // makes parse throw.
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



    { // mOLIEnable
      // UINT8 8-bit unsigned integer
      mOLIEnable = (int) buffer.get();
    }
  }
}
