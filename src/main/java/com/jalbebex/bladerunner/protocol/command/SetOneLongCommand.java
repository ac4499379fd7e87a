/*
 * Builds the perform-command message that carries a single 64-bit value. A caller sets the value
 * through the chained setter. toByteArray then writes it into an eight-byte payload and passes
 * that payload, the command id, the message type and the inherited mRoute to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetOneLongCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetOneLongCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_LONG;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 84;
    public final static int ASSOCIATED_EVENT_ID = 84;

    private Long mValue;

    public SetOneLongCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetOneLongCommand setValue(Long value) {
        mValue = value;
        return this;
    }

    public Long getValue() {
        return mValue;
    }

    public HashSet<String> getIdentifier() { return null; }

    /**
     * The value is written big-endian, which is ByteBuffer's default, so 1L becomes seven zero
     * bytes followed by 0x01. setValue must be called first, because unboxing a null Long throws
     * NullPointerException.
     */
    public byte[] toByteArray() {
        int numBytes = 8;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.putLong(mValue);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
