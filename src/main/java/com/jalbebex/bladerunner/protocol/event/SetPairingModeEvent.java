/*
 * Carries the enable flag of a pairing-mode set event; the value comes from the fluent setter or
 * from parse, which reads the single payload byte after the 8-byte header and converts it with
 * MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  Set Pairing mode of the device.
 */
public class SetPairingModeEvent extends Event {
	public static final String TAG = SetPairingModeEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_PAIRING_MODE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Enable
	 *  Type: 1 byte Boolean
	 */
	private Boolean mEnable;
	
	/**
	 *  Enable
	 *  Type: 1 byte Boolean
	 */
	public SetPairingModeEvent setEnable(Boolean enable){
		this.mEnable = enable;
		return this;
	}
    
	/**
	 *  Enable
	 *  Type: 1 byte Boolean
	 */
	public Boolean getEnable(){
    	return mEnable;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parsing runs inside the constructor, so a frame shorter than 9 bytes throws here and no
	 * object is returned.
	 */
	public SetPairingModeEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetPairingModeEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Bytes past the first payload byte are not read.
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());

	}
}
