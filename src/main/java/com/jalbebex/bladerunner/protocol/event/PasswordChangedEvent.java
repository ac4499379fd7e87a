/*
 * Represents an event that carries no fields of its own: it reports only its message id, and parse
 * reads no values from the message.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class PasswordChangedEvent extends Event {
  private static final long serialVersionUID = 1L;
  public static final String TAG = PasswordChangedEvent.class.getSimpleName();
  public static final EventEnum MESSAGE_ID = EventEnum.PASSWORD_CHANGED;
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

  @Override
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }

  public PasswordChangedEvent(byte[] message) {
    parse(message);
  }

  public PasswordChangedEvent() {
  }

  @Override
  public void parse(byte[] message) {
    // Even with nothing to read, copyOfRange still needs at least 8 bytes, so a shorter message
    // makes the byte-array constructor throw.
    final int START = 8;
    ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, START, message.length));



  }
}
