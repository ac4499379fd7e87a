/*
 * Reads a single signed byte after an eight-byte header into a boxed configuration value. The
 * byte[] constructor parses immediately. The empty constructor leaves the value null until
 * setConfiguration, which returns this, is called.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configuration for a connected headset.
**/
public class ConfigurationForAConnectedHeadsetEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigurationForAConnectedHeadsetEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURATION_FOR_A_CONNECTED_HEADSET;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mConfiguration;

    public ConfigurationForAConnectedHeadsetEvent setConfiguration(Integer configuration) {
        mConfiguration = configuration;
        return this;
    }
    /**
     * Get configuration.
     */
    public Integer getConfiguration() {
        return mConfiguration;
    }
    
    /**
     * Returns the id from the EventEnum constant; it does not depend on anything parsed.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigurationForAConnectedHeadsetEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigurationForAConnectedHeadsetEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // The cast sign-extends, so 0x7F gives 127 and 0x80 gives -128. Bytes after the first are
        // not read, and an empty payload throws BufferUnderflowException.
        mConfiguration = (int) byteBuffer.get();
    }
}
