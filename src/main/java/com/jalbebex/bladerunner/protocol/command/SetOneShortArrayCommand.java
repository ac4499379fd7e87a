/*
 * Builds the perform-command message that carries a list of 16-bit values. The values are held as
 * an int array set through the chained setter. toByteArray packs a count followed by each element
 * into a payload and passes it to MessageUtility.prepareMessage with the command id, the message
 * type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetOneShortArrayCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetOneShortArrayCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_SHORT_ARRAY;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 86;
    public final static int ASSOCIATED_EVENT_ID = 86;

    private int[] mValue;

    public SetOneShortArrayCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetOneShortArrayCommand setValue(int[] value) {
        mValue = value;
        return this;
    }

    public int[] getValue() {
        return mValue;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 0;
        // Two bytes hold the count prefix and two more hold each element, so an array of 3 gives
        // 3*2+2 = 8 bytes. A null array throws NullPointerException here.
        numBytes += (mValue.length * 2) + (2);

        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.putShort((short) mValue.length);
        // Each int is cast to short, which keeps only its low 16 bits, and is written big-endian.
        // For example, 70000 is sent as 4464.
        for(int ii : mValue) { byteBuffer.putShort((short) ii); }
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
