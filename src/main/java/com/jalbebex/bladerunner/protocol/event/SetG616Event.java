/*
 * Holds one on/off flag for a G616 set event, filled either by chained setters or by parsing a
 * received frame; the byte-array constructor calls parse at once.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  Set G616 settings.
 */
public class SetG616Event extends Event {
	public static final String TAG = SetG616Event.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_G616;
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
	public SetG616Event setEnable(Boolean enable){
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
    
	public SetG616Event(byte[] message) {
		super();
		parse(message);
	}

	public SetG616Event() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Copying from offset 8 makes buffer position 0 the first payload byte; a frame of exactly
		// 8 bytes leaves the buffer empty, so the read below throws BufferUnderflowException.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Only the first payload byte is read; any later bytes are ignored.
		mEnable = MessageUtility.byteToBoolean(byteBuffer.get());

	}
}
