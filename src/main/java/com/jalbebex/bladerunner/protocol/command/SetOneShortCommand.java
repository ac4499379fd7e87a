/*
 * Builds the perform-command message that carries one 16-bit value. The value is stored as an
 * Integer until toByteArray writes it into a two-byte payload. That payload is passed to
 * MessageUtility.prepareMessage together with the command id, the message type and the inherited
 * mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetOneShortCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetOneShortCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_SHORT;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 82;
    public final static int ASSOCIATED_EVENT_ID = 82;

    private Integer mValue;

    public SetOneShortCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetOneShortCommand setValue(Integer value) {
        mValue = value;
        return this;
    }

    public Integer getValue() {
        return mValue;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // shortValue keeps the low 16 bits, and the buffer writes them big-endian. So 300 becomes
        // 0x01 0x2C, and 65537 is sent as 1. A null value throws NullPointerException.
        byteBuffer.putShort(mValue.shortValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
