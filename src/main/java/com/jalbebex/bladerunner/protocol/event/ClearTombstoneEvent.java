package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Clear tombstone event; it carries no payload.
**/
public class ClearTombstoneEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ClearTombstoneEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CLEAR_TOMBSTONE;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ClearTombstoneEvent(byte[] message) {
        this.parse(message);
    }
    
    public ClearTombstoneEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        // No payload is read; the wrap only makes a message shorter than 8 bytes throw, as
        // copyOfRange rejects a start past the end.
        int start = 8;
        ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
    }
}
