/*
 * Decodes an event payload of five consecutive big-endian 16-bit fields into boxed integers, or
 * lets a caller fill the same fields through chainable setters. The byte[] constructor runs parse
 * once, so the instance is filled when construction returns. The no-argument constructor leaves
 * every field null until a setter or parse supplies it. getBladerunnerMessageId reports the fixed
 * id held by the EventEnum constant, not a value read from the bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Bluetooth DSP status changed event carrying a message id and four parameters.
**/
public class BluetoothDSPStatusChangedEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = BluetoothDSPStatusChangedEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.BLUETOOTH_DSP_STATUS_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * parse fills these five fields in declaration order, two payload bytes each, so it needs at
     * least ten bytes after the eight-byte header.
     */
    private Integer mMessageId;
    private Integer mParameterA;
    private Integer mParameterB;
    private Integer mParameterC;
    private Integer mParameterD;

    /**
     * Returns this so calls can be chained, for example setMessageId(1).setParameterA(2) on a new
     * instance.
     */
    public BluetoothDSPStatusChangedEvent setMessageId(Integer messageId) {
        mMessageId = messageId;
        return this;
    }
    /**
     * Get messageId.
     */
    public Integer getMessageId() {
        return mMessageId;
    }
    public BluetoothDSPStatusChangedEvent setParameterA(Integer parameterA) {
        mParameterA = parameterA;
        return this;
    }
    /**
     * Get parameterA.
     */
    public Integer getParameterA() {
        return mParameterA;
    }
    public BluetoothDSPStatusChangedEvent setParameterB(Integer parameterB) {
        mParameterB = parameterB;
        return this;
    }
    /**
     * Get parameterB.
     */
    public Integer getParameterB() {
        return mParameterB;
    }
    public BluetoothDSPStatusChangedEvent setParameterC(Integer parameterC) {
        mParameterC = parameterC;
        return this;
    }
    /**
     * Get parameterC.
     */
    public Integer getParameterC() {
        return mParameterC;
    }
    public BluetoothDSPStatusChangedEvent setParameterD(Integer parameterD) {
        mParameterD = parameterD;
        return this;
    }
    /**
     * Get parameterD.
     */
    public Integer getParameterD() {
        return mParameterD;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public BluetoothDSPStatusChangedEvent(byte[] message) {
        this.parse(message);
    }
    
    public BluetoothDSPStatusChangedEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        // The first eight bytes of message are skipped, so the copied buffer starts at the payload
        // and the first getShort reads its index 0.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // getShort is big-endian and signed: bytes 0x00 0x05 give 5, while 0xFF 0xFE give -2 after
        // the widening cast. If fewer than two bytes remain, BufferUnderflowException is thrown,
        // and fields after that point keep their previous values.
        mMessageId = (int) byteBuffer.getShort();
        mParameterA = (int) byteBuffer.getShort();
        mParameterB = (int) byteBuffer.getShort();
        mParameterC = (int) byteBuffer.getShort();
        mParameterD = (int) byteBuffer.getShort();
    }
}
