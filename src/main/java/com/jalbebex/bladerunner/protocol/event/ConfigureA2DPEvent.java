/*
 * Turns the first payload byte after an eight-byte header into a Boolean through
 * MessageUtility.byteToBoolean. A byte[] given to the constructor is parsed at once. The empty
 * constructor leaves mEnable null until setEnable, which returns this for chaining, is called.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_A2DP Event
**/
public class ConfigureA2DPEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureA2DPEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_A2DP;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Boolean mEnable;

    public ConfigureA2DPEvent setEnable(Boolean enable) {
        mEnable = enable;
        return this;
    }
    /**
     * Get enable.
     * @return bool
     */
    public Boolean getEnable() {
        return mEnable;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureA2DPEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureA2DPEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // Only one byte is consumed and any later bytes are ignored. A message of exactly eight
        // bytes throws BufferUnderflowException here.
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
