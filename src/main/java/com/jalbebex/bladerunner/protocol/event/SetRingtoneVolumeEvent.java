package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  Ringtone volume change.
 */
public class SetRingtoneVolumeEvent extends Event {
	public static final String TAG = SetRingtoneVolumeEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_RINGTONE_VOLUME;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Interface Type
	 *  Type: 1 byte enumerated Integer
	 */
	private Integer mInterfaceType;
	
	/**
	 *  Volume
	 *  Type: 1 byte
	 */
	private Integer mVolume;
	
	/**
	 *  Interface Type
	 *  Type: 1 byte enumerated Integer
	 */
	public SetRingtoneVolumeEvent setInterfaceType(Integer interfaceType){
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
	 *  Volume
	 *  Type: 1 byte
	 */
	public SetRingtoneVolumeEvent setVolume(Integer volume){
		this.mVolume = volume;
		return this;
	}
    
	/**
	 *  Volume
	 *  Type: 1 byte
	 */
	public Integer getVolume(){
    	return mVolume;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction; a payload under 2 bytes throws out of the constructor.
	 */
	public SetRingtoneVolumeEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetRingtoneVolumeEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Payload begins after the 8 byte header; shorter messages make copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Interface type must come first in the payload; the byte is sign-extended, so values
		// above 127 turn negative.
		mInterfaceType = (int) byteBuffer.get();

		// Volume is the second byte and also sign-extended, so 0xFF reads as -1; a one-byte
		// payload throws here with mInterfaceType already set.
		mVolume = (int) byteBuffer.get();

	}
}
