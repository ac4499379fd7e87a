/*
 * Wraps one integer for a time-weighted-average set event; the byte-array constructor parses a
 * received frame at once, while the no-argument constructor leaves mTwa null for setTwa to fill.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  Time-Weighted Average
 */
public class SetTimeWeightedAverageEvent extends Event {
	public static final String TAG = SetTimeWeightedAverageEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_TIME_WEIGHTED_AVERAGE;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Type: 1 byte
	 */
	private Integer mTwa;
	
	/**
	 *  Type: 1 byte
	 */
	public SetTimeWeightedAverageEvent setTwa(Integer twa){
		this.mTwa = twa;
		return this;
	}
    
	/**
	 *  Type: 1 byte
	 */
	public Integer getTwa(){
    	return mTwa;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	public SetTimeWeightedAverageEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetTimeWeightedAverageEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// The signed byte is widened with sign extension, so payload 0x05 yields 5 and 0xF0 yields
		// -16; any byte above 127 therefore comes back negative.
		mTwa = (int) byteBuffer.get();

	}
}
