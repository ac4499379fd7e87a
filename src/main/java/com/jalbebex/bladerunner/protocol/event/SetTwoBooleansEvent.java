package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 *  The message is used to change two Boolean value.
 */
public class SetTwoBooleansEvent extends Event {
	public static final String TAG = SetTwoBooleansEvent.class.getSimpleName();
	private static final long serialVersionUID = 1L;


	public static final EventEnum MESSAGE_ID = EventEnum.SET_TWO_BOOLEANS;
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;


	/**
	 *  Value0
	 *  Type: 1 byte Boolean
	 */
	private Boolean mFirstValue;
	
	/**
	 *  Value1
	 *  Type: 1 byte Boolean
	 */
	private Boolean mSecondValue;
	
	/**
	 *  Value0
	 *  Type: 1 byte Boolean
	 */
	public SetTwoBooleansEvent setFirstValue(Boolean firstValue){
		this.mFirstValue = firstValue;
		return this;
	}
    
	/**
	 *  Value0
	 *  Type: 1 byte Boolean
	 */
	public Boolean getFirstValue(){
    	return mFirstValue;
    }
    
	/**
	 *  Value1
	 *  Type: 1 byte Boolean
	 */
	public SetTwoBooleansEvent setSecondValue(Boolean secondValue){
		this.mSecondValue = secondValue;
		return this;
	}
    
	/**
	 *  Value1
	 *  Type: 1 byte Boolean
	 */
	public Boolean getSecondValue(){
    	return mSecondValue;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
	/**
	 * Parses at construction, so a payload under 2 bytes throws out of the constructor.
	 */
	public SetTwoBooleansEvent(byte[] message) {
		super();
		parse(message);
	}

	public SetTwoBooleansEvent() {		
		super();
	}

	@Override
	public void parse(byte[] message) {

		// payload follows an 8 byte header
		int start = 8;
		// Payload begins after the 8 byte header; shorter messages make copyOfRange throw.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

		// Fields must be read in wire order: the first payload byte fills mFirstValue.
		mFirstValue = MessageUtility.byteToBoolean(byteBuffer.get());

		// The second byte fills mSecondValue; with a one-byte payload this throws
		// BufferUnderflowException after mFirstValue is already set.
		mSecondValue = MessageUtility.byteToBoolean(byteBuffer.get());

	}
}
