package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event is sent to subscribed clients periodically based upon the
 * StartPlatformSpecificInstrumentationRequest API and contains a payload which is specific
 * to a given device.
 *
 *
 */
public class PlatformSpecificInstrumentationDataEvent extends Event {

  /**
   * Version 1 of the serialized form; it must change whenever the serialized fields change.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Tag used for identifying the class when used in string form
   */
  public static final String TAG = PlatformSpecificInstrumentationDataEvent.class.getSimpleName();

  /**
   * EventEnum value holds the message id for a PlatformSpecificInstrumentationDataEvent message.
   * This value is required for sending the message
   */
  public static final EventEnum MESSAGE_ID = EventEnum.PLATFORM_SPECIFIC_INSTRUMENTATION_DATA;

  /**
   * MessageType for sending this message. Value in nterface message field (ev and rs).
   * This value is required and does not change. It is used to set the message type when a message object is sent.
   */
  public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


  /** Instrumentation data. */
  private byte[] mData;


  /**
   * This method is used to set the data on the message
   * @param data - Instrumentation data. from 0 to 65535.
   */
  public PlatformSpecificInstrumentationDataEvent setData(byte[] data) {
    // The array is stored by reference without a copy; null is accepted.
    mData = data;
    return this;
  }

  /**
   * This method returns the data on the message
   * @return byte[]
   */
  public byte[] getData() {
    // This returns the stored array itself, so callers can modify the event's data.
    return mData;
  }



  /**
   * This method returns the MESSAGE_ID for this type of message.
   * This is used internally by the API to determine the payloadType
   *
   * @return
   * 		int value of the PlatformSpecificInstrumentationDataEvent MESSAGE_ID
   */
  public int getBladerunnerMessageId() {
    return MESSAGE_ID.id;
  }


  /**
   * This method is used to create a new PlatformSpecificInstrumentationDataEvent object from a byte array.
   * It in turn calls parse() to parse the byte[].
   *
   * @param message
   * 		The byte[] which is to be parsed to create the PlatformSpecificInstrumentationDataEvent object
   *
   */
  public PlatformSpecificInstrumentationDataEvent(byte[] message) {
    // Parsing happens during construction, so a malformed message makes the constructor throw.
    parse(message);
  }

  /**
   * This method is used to create an empty message object.
   *
   */
  public PlatformSpecificInstrumentationDataEvent() {

  }

  /**
   * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
   * This method is used by the API internally to create PlatformSpecificInstrumentationDataEvent from an incoming byte array.
   *
   * @param message
   *         Byte array to be parsed
   */
  public void parse(byte[] message) {
    // The payload starts after the first eight bytes of the message.
    int index = 8;
    // A null message or one shorter than eight bytes throws here.
    ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));

    int mDataLength =0;
    // The data length is two bytes, big-endian and unsigned (0 to 65535). For example, 0x00 0x10
    // gives 16.
    mDataLength = (byteBuffer.get() & 0xff ) << 8;
    mDataLength = mDataLength | (byteBuffer.get() & 0xff );
    // A zero length gives an empty array rather than null.
    mData = new byte[mDataLength];
    // A length larger than the remaining bytes throws BufferUnderflowException. Trailing bytes
    // beyond the length are not read.
    for(int i=0; i < mDataLength; i++) {
      mData[i] = byteBuffer.get();
    }
  }

}
