package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event is sent when a service is configured.
 *  
 *
 */
public class ServiceConfigurationChangedEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = ServiceConfigurationChangedEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a ServiceConfigurationChangedEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SERVICE_CONFIGURATION_CHANGED;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** ID of the service which is having its configuration changed.<ul><li>0 (Reserved)</li><li>1 Inboard Microphone</li><li>2 Button Test</li><li>3 Sensor</li><li>4 Logging</li></ul> */
	private Integer mServiceID;
	/** Characteristic of the service which is having its configuration changed. */
	private Integer mCharacteristic;
	/** Service configuration data to write. */
	private byte[] mConfigurationData;
	
	
	/**
	 * This method is used to set the serviceID on the message
	 * @param serviceID - ID of the service which is having its configuration changed.<ul><li>0 (Reserved)</li><li>1 Inboard Microphone</li><li>2 Button Test</li><li>3 Sensor</li><li>4 Logging</li></ul> from 0 to 65535.
	 */
	public ServiceConfigurationChangedEvent setServiceID(Integer serviceID) {
		// The value is stored unchecked, and null is allowed.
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
	 * @param characteristic - Characteristic of the service which is having its configuration changed. from 0 to 65535.
	 */
	public ServiceConfigurationChangedEvent setCharacteristic(Integer characteristic) {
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
	 * This method is used to set the configurationData on the message
	 * @param configurationData - Service configuration data to write.
	 */
	public ServiceConfigurationChangedEvent setConfigurationData(byte[] configurationData) {
		// The caller's array is kept by reference.
		mConfigurationData = configurationData;
		return this;
	}

	/**
	 * This method returns the configurationData on the message
	 * @return byte[]
	 */
	public byte[] getConfigurationData() {
		// This returns the stored array, not a copy.
		return mConfigurationData;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the ServiceConfigurationChangedEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new ServiceConfigurationChangedEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the ServiceConfigurationChangedEvent object
	 * 
	 */ 
	public ServiceConfigurationChangedEvent(byte[] message) {
		// Construction parses immediately; a malformed message throws.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public ServiceConfigurationChangedEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create ServiceConfigurationChangedEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The fields begin after the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// The layout matches the calibration event: service ID, characteristic and data length,
		// each two bytes unsigned and big-endian, followed by the data.
		mServiceID = (byteBuffer.get() & 0xff ) << 8;
		// OR-ing in the low byte completes the value; 0x01 0x00 gives 256.
		mServiceID = mServiceID | (byteBuffer.get() & 0xff );
		// The characteristic is decoded the same way, giving 0 to 65535.
		mCharacteristic = (byteBuffer.get() & 0xff ) << 8;
		mCharacteristic = mCharacteristic | (byteBuffer.get() & 0xff );
		int mConfigurationDataLength =0;
		// This two-byte prefix gives the number of configuration bytes that follow.
		mConfigurationDataLength = (byteBuffer.get() & 0xff ) << 8;
		mConfigurationDataLength = mConfigurationDataLength | (byteBuffer.get() & 0xff );
		// A zero length gives an empty array rather than null.
		mConfigurationData = new byte[mConfigurationDataLength];
		// A short buffer throws BufferUnderflowException after the earlier fields have already
		// been set.
		for(int i=0; i < mConfigurationDataLength; i++) {
			mConfigurationData[i] = byteBuffer.get();
		}		
	}
	
}
