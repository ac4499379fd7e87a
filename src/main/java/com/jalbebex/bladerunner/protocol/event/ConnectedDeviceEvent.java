/*
 * Carries a single address value decoded from an event message, with a chained setter for building
 * one without a message.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConnectedDeviceEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConnectedDeviceEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONNECTED_DEVICE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mAddress;
    
    public ConnectedDeviceEvent setAddress(Integer address)
    {
        mAddress = address;
        return this;
    }
    public Integer getAddress()
    {
        return mAddress;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConnectedDeviceEvent(byte[] message) {
        parse(message);
    }
    
    public ConnectedDeviceEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // The address is the one byte at message offset 8; later bytes are ignored.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // As a signed byte, the address spans -128 to 127, so 0xC8 reads as -56, not 200.
        mAddress = (int) bb.get();
    }
}
