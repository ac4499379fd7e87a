/*
 * Represents an event that carries no decoded fields: only its message id is exposed, and parse
 * reads nothing from the payload.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class UserDefinedStorageChangedEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = UserDefinedStorageChangedEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.USER_DEFINED_STORAGE_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Decoding here does nothing beyond the length check inside parse.
     */
    public UserDefinedStorageChangedEvent(byte[] message){
        parse(message);
    }

    public UserDefinedStorageChangedEvent() {

    }

    @Override
    public void parse(byte[] message) {
        int start = 8;
        // A message shorter than 8 bytes still makes copyOfRange throw, so even this empty event
        // needs the full 8-byte prefix.
        ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

    }


}
