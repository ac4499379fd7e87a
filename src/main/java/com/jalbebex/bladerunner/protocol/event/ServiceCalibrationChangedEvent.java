package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event is sent when a service is calibrated.
 *  
 *
 */
public class ServiceCalibrationChangedEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = ServiceCalibrationChangedEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a ServiceCalibrationChangedEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SERVICE_CALIBRATION_CHANGED;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** ID of the service which is having its calibration changed.<ul><li>0 (Reserved)</li><li>1 Inboard Microphone</li><li>2 Button Test</li><li>3 Sensor</li><li>4 Logging</li></ul> */
	private Integer mServiceID;
	/** Characteristic of the service which is having its calibration changed. */
	private Integer mCharacteristic;
	/** Service calibration data to write. */
	private byte[] mCalibrationData;
	
	
	/**
	 * This method is used to set the serviceID on the message
	 * @param serviceID - ID of the service which is having its calibration changed.<ul><li>0 (Reserved)</li><li>1 Inboard Microphone</li><li>2 Button Test</li><li>3 Sensor</li><li>4 Logging</li></ul> from 0 to 65535.
	 */
	public ServiceCalibrationChangedEvent setServiceID(Integer serviceID) {
		// The value is not range-checked against the two-byte field it is read from.
		mServiceID = serviceID;
		return this;
	}

	/**
	 * This method returns the serviceID on the message
	 * @return Integer
	 */
	public Integer getServiceID() {
		return mServiceID;
	}
	/**
	 * This method is used to set the characteristic on the message
	 * @param characteristic - Characteristic of the service which is having its calibration changed. from 0 to 65535.
	 */
	public ServiceCalibrationChangedEvent setCharacteristic(Integer characteristic) {
		// Null and out-of-range values are stored without any check.
		mCharacteristic = characteristic;
		return this;
	}

	/**
	 * This method returns the characteristic on the message
	 * @return Integer
	 */
	public Integer getCharacteristic() {
		return mCharacteristic;
	}
	/**
	 * This method is used to set the calibrationData on the message
	 * @param calibrationData - Service calibration data to write.
	 */
	public ServiceCalibrationChangedEvent setCalibrationData(byte[] calibrationData) {
		// The array is stored by reference without a copy.
		mCalibrationData = calibrationData;
		return this;
	}

	/**
	 * This method returns the calibrationData on the message
	 * @return byte[]
	 */
	public byte[] getCalibrationData() {
		// This returns the internal array itself.
		return mCalibrationData;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the ServiceCalibrationChangedEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new ServiceCalibrationChangedEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the ServiceCalibrationChangedEvent object
	 * 
	 */ 
	public ServiceCalibrationChangedEvent(byte[] message) {
		// Parsing happens during construction, so bad input makes the constructor throw.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public ServiceCalibrationChangedEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create ServiceCalibrationChangedEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The fields start after the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws before any field is assigned.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// The field order is fixed: service ID (2 bytes), characteristic (2 bytes), data length (2
		// bytes), then the data. Every value is unsigned and big-endian.
		mServiceID = (byteBuffer.get() & 0xff ) << 8;
		// The high byte was shifted in first, so 0x00 0x03 gives a service ID of 3.
		mServiceID = mServiceID | (byteBuffer.get() & 0xff );
		// The characteristic is read the same way and ranges from 0 to 65535.
		mCharacteristic = (byteBuffer.get() & 0xff ) << 8;
		mCharacteristic = mCharacteristic | (byteBuffer.get() & 0xff );
		int mCalibrationDataLength =0;
		// The length counts the data bytes that follow. For example, 0x00 0x04 means four bytes.
		mCalibrationDataLength = (byteBuffer.get() & 0xff ) << 8;
		mCalibrationDataLength = mCalibrationDataLength | (byteBuffer.get() & 0xff );
		// A zero length gives an empty array.
		mCalibrationData = new byte[mCalibrationDataLength];
		// A length beyond the remaining bytes throws BufferUnderflowException. In that case the
		// service ID and characteristic are already assigned.
		for(int i=0; i < mCalibrationDataLength; i++) {
			mCalibrationData[i] = byteBuffer.get();
		}		
	}
	
}
