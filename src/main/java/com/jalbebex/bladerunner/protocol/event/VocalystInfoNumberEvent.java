/*
 * Holds a phone number string from an event message, set directly or decoded by parse from a
 * length-prefixed run of two-byte characters after the first 8 bytes.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class VocalystInfoNumberEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = VocalystInfoNumberEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.VOCALYST_INFO_NUMBER;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private String mInfoPhoneNumber;

    public VocalystInfoNumberEvent setInfoPhoneNumber(String infoPhoneNumber){
        this.mInfoPhoneNumber = infoPhoneNumber;

        return this;
    }

    public String getInfoPhoneNumber() {
        return mInfoPhoneNumber;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public VocalystInfoNumberEvent(byte[] message){
        parse(message);
    }

    public VocalystInfoNumberEvent() {

    }

    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        // The unsigned 16-bit prefix counts characters, not bytes, so a value of 3 makes the loop
        // consume 6 more bytes.
        int mInfoPhoneNumberLength = (byteBuffer.get() & 0xff)<<8 | (byteBuffer.get() & 0xff);
        StringBuffer mInfoPhoneNumberStringBuffer = new StringBuffer();

        for( int i=0; i<mInfoPhoneNumberLength; i++) {
            // getChar reads two bytes per character in the buffer's default big-endian order, so
            // 0x00 0x35 appends '5'.
            mInfoPhoneNumberStringBuffer.append(byteBuffer.getChar());

        }

        // Assigned only after the loop finishes, so if getChar throws partway through,
        // mInfoPhoneNumber keeps its earlier value.
        mInfoPhoneNumber = mInfoPhoneNumberStringBuffer.toString();
    }


}
