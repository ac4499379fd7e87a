package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event sets the headsets bandwidth for the interface
 *  
 *
 */
public class SetAudioBandwidthEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = SetAudioBandwidthEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a SetAudioBandwidthEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SET_AUDIO_BANDWIDTH;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** <ul><li>0 DaVinci</li><li>1 A2DP</li><li>2 HDP</li></ul> */
	private Integer mInterfaceType;
	/** <ul><li>0 Narrowband (8kHz sampling rate)</li><li>1 Wideband (16kHz sampling rate</li></ul> */
	private Integer mBandwidth;
	
	
	/**
	 * This method is used to set the interfaceType on the message
	 * @param interfaceType - <ul><li>0 DaVinci</li><li>1 A2DP</li><li>2 HDP</li></ul> from 0 to 255.
	 */
	public SetAudioBandwidthEvent setInterfaceType(Integer interfaceType) {
		// The value is stored unchecked, and null is allowed.
		mInterfaceType = interfaceType;
		return this;
	}

	/**
	 * This method returns the interfaceType on the message
	 * @return Integer
	 */
	public Integer getInterfaceType() {
		return mInterfaceType;
	}
	/**
	 * This method is used to set the bandwidth on the message
	 * @param bandwidth - <ul><li>0 Narrowband (8kHz sampling rate)</li><li>1 Wideband (16kHz sampling rate</li></ul> from 0 to 255.
	 */
	public SetAudioBandwidthEvent setBandwidth(Integer bandwidth) {
		// No range check is made against the documented 0 to 255.
		mBandwidth = bandwidth;
		return this;
	}

	/**
	 * This method returns the bandwidth on the message
	 * @return Integer
	 */
	public Integer getBandwidth() {
		// This may return null if the event was never set or parsed.
		return mBandwidth;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the SetAudioBandwidthEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new SetAudioBandwidthEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the SetAudioBandwidthEvent object
	 * 
	 */ 
	public SetAudioBandwidthEvent(byte[] message) {
		// Construction parses immediately, so bad input throws here.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public SetAudioBandwidthEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create SetAudioBandwidthEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The two one-byte fields follow the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// The interface type must come before the bandwidth; swapping these reads swaps the
		// fields.
		mInterfaceType = (int)byteBuffer.get();
		// A message with only one payload byte throws BufferUnderflowException here, after the
		// interface type is already set.
		mBandwidth = (int)byteBuffer.get();
	}
	
}
