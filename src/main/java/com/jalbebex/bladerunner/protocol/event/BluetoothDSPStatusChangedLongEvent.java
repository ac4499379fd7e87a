/*
 * Decodes a payload made of a 16-bit key address, then a 16-bit count, then that many 16-bit
 * values, all big-endian. The byte[] constructor runs parse immediately. The empty constructor and
 * the chainable setters build the same object without bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Bluetooth DSP status changed event carrying a key address and a variable-length parameter array.
**/
public class BluetoothDSPStatusChangedLongEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = BluetoothDSPStatusChangedLongEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.BLUETOOTH_DSP_STATUS_CHANGED_LONG;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mKeyAddr;
    private int[] mKeyParameter;            // array of unsigned 16Bits

    public BluetoothDSPStatusChangedLongEvent setKeyAddr(Integer keyAddr) {
        mKeyAddr = keyAddr;
        return this;
    }
    /**
     * Get keyAddr.
     */
    public Integer getKeyAddr() {
        return mKeyAddr;
    }
    /**
     * Stores the caller's array reference; this method makes no copy, so later changes to that
     * array show through getKeyParameter.
     */
    public BluetoothDSPStatusChangedLongEvent setKeyParameter(int[] keyParameter) {
        mKeyParameter = keyParameter;
        return this;
    }
    /**
     * Get keyParameter.
     * @return uint16[]
     */
    public int[] getKeyParameter() {
        return mKeyParameter;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public BluetoothDSPStatusChangedLongEvent(byte[] message) {
        this.parse(message);
    }
    
    public BluetoothDSPStatusChangedLongEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // getShort is signed, so an address of 0x8001 reads as -32767. The count and parameters
        // below are masked and stay within 0..65535.
        mKeyAddr = (int) byteBuffer.getShort();
        
        // Masking each byte with 0xff before combining keeps the value unsigned: 0x01 0x02 gives
        // 258 and 0xFF 0xFF gives 65535. A count of zero yields an empty array.
        int mKeyParameterLength = ((byteBuffer.get() & 0xff) << 8) | 
        		                   (byteBuffer.get() & 0xff);
        mKeyParameter = new int[mKeyParameterLength];
        // Each element consumes two bytes, so a count of 3 needs six more bytes. A shorter payload
        // throws BufferUnderflowException partway through filling the array.
        for (int i = 0; i < mKeyParameterLength; i++) {
        	mKeyParameter[i] = ((byteBuffer.get() & 0xff) << 8) | 
        			            (byteBuffer.get() & 0xff);
        }
    }
}
