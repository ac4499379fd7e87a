/*
 * Decodes a payload that begins with an unsigned 16-bit big-endian count, followed by that many
 * unsigned 16-bit big-endian samples, into an int array. parse runs from the byte[] constructor.
 * The setter returns this and lets callers attach an array without parsing.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Receive the RAW Capsense data.
**/
public class CapsenseRawDataEventEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = CapsenseRawDataEventEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CAPSENSE_RAW_DATA_EVENT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private int[] mCapsenseRawData;         // array of unsigned 16Bits

    /**
     * Keeps the passed array reference as given; no copy is made here.
     */
    public CapsenseRawDataEventEvent setCapsenseRawData(int[] capsenseRawData) {
        mCapsenseRawData = capsenseRawData;
        return this;
    }
    /**
     * Get capsenseRawData.
     * @return uint16[]
     */
    public int[] getCapsenseRawData() {
        return mCapsenseRawData;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public CapsenseRawDataEventEvent(byte[] message) {
        this.parse(message);
    }
    
    public CapsenseRawDataEventEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        // Dropping the eight leading bytes puts the count at index 0 of the copied buffer.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        
        // Bytes 0x00 0x02 give a count of 2, so four more bytes are read: 0x01 0x00 0xFF 0xFF
        // becomes {256, 65535}. The 0xff masks keep every value non-negative, and a short payload
        // throws BufferUnderflowException.
        int mCapsenseRawDataLength = ((byteBuffer.get() & 0xff) << 8) | 
        		                      (byteBuffer.get() & 0xff);
        mCapsenseRawData = new int[mCapsenseRawDataLength];
        for (int i = 0; i < mCapsenseRawDataLength; i++) {
        	mCapsenseRawData[i] = ((byteBuffer.get() & 0xff) << 8) | 
        			               (byteBuffer.get() & 0xff);
        }
    }
}
