package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  Set device ringtone.
 */
public class SetRingtoneEvent extends Event {
	public static final String TAG = SetRingtoneEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_RINGTONE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Interface Type
	 *  Type: 1 byte enumerated Integer
	 */
	private Integer mInterfaceType;
	
	/**
	 *  Ring Tone
	 *  Type: 1 byte enumerated Integer
	 */
	private Integer mRingTone;
	
	/**
	 *  Interface Type
	 *  Type: 1 byte enumerated Integer
	 */
	public SetRingtoneEvent setInterfaceType(Integer interfaceType){
		this.mInterfaceType = interfaceType;
		return this;
	}
    
	/**
	 *  Interface Type
	 *  Type: 1 byte enumerated Integer
	 */
	public Integer getInterfaceType(){
    	return mInterfaceType;
    }
    
	/**
	 *  Ring Tone
	 *  Type: 1 byte enumerated Integer
	 */
	public SetRingtoneEvent setRingTone(Integer ringTone){
		this.mRingTone = ringTone;
		return this;
	}
    
	/**
	 *  Ring Tone
	 *  Type: 1 byte enumerated Integer
	 */
	public Integer getRingTone(){
    	return mRingTone;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a payload under 2 bytes throws out of the constructor.
	 */
	public SetRingtoneEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetRingtoneEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Payload begins after the 8 byte header; shorter messages make copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Field order matters: interface type is the first payload byte and ringtone the second.
		// The byte is sign-extended, so 0x80 reads as -128.
		mInterfaceType = (int) byteBuffer.get();

		// Also sign-extended; a payload with only one byte throws BufferUnderflowException here
		// after mInterfaceType is already set.
		mRingTone = (int) byteBuffer.get();

	}
}
