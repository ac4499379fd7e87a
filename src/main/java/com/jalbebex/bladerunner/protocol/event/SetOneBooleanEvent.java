package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change one Boolean value.
 */
public class SetOneBooleanEvent extends Event {
	public static final String TAG = SetOneBooleanEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_ONE_BOOLEAN;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value
	 *  Type: 1 byte Boolean
	 */
	private Boolean mValue;
	
	/**
	 *  Value
	 *  Type: 1 byte Boolean
	 */
	public SetOneBooleanEvent setValue(Boolean value){
		this.mValue = value;
		return this;
	}
    
	/**
	 *  Value
	 *  Type: 1 byte Boolean
	 */
	public Boolean getValue(){
    	return mValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction, so a message without a payload byte throws from here.
	 */
	public SetOneBooleanEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetOneBooleanEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// The payload starts right after the 8 byte header; a message shorter than 8 bytes makes
		// copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Only the first payload byte is read; any trailing bytes are ignored.
		mValue = MessageUtility.byteToBoolean(byteBuffer.get());

	}
}
