/*
 * Carries a variable-length user id as raw bytes, built by the setter or decoded by parse from a
 * length-prefixed payload that starts 8 bytes into the message.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class UserIDEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = UserIDEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.USER_ID;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private byte[] mUserID;

    public UserIDEvent setUserID(byte[] userID){
        this.mUserID = userID;

        return this;
    }

    public byte[] getUserID() {
        return mUserID;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public UserIDEvent(byte[] message){
        parse(message);
    }

    public UserIDEvent() {

    }

    @Override
    public void parse(byte[] message) {
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        // Two-byte big-endian unsigned length: masking each byte with 0xff keeps it non-negative,
        // so 0x01 0x00 gives 256 and the range is 0 to 65535.
        int mUserIDLength = (byteBuffer.get() & 0xff)<<8 | (byteBuffer.get() & 0xff);
        mUserID = new byte[mUserIDLength];

        // A declared length longer than the remaining bytes makes get throw
        // BufferUnderflowException, while a length of 0 leaves an empty array.
        for(int i=0; i<mUserIDLength; i++) {
            mUserID[i] = byteBuffer.get();
        }
    }


}
