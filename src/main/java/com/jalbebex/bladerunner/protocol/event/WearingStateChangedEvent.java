/*
 * Holds a single worn flag taken from an event message, assigned through the chaining setter or
 * decoded by parse from the byte right after an 8-byte offset.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class WearingStateChangedEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = WearingStateChangedEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.WEARING_STATE_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    /**
     * Null until setWorn or parse assigns it, since the field is a boxed Boolean.
     */
    private Boolean mWorn;

    public WearingStateChangedEvent setWorn(Boolean worn){
        this.mWorn = worn;

        return this;
    }

    public Boolean getWorn() {
        return mWorn;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public WearingStateChangedEvent(byte[] message){
        parse(message);
    }

    public WearingStateChangedEvent() {

    }

    @Override
    public void parse(byte[] message) {
        int start = 8;
        // Only the first payload byte is used, and a message with no byte past offset 8 makes get
        // throw.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        mWorn = MessageUtility.byteToBoolean(byteBuffer.get());

    }


}
