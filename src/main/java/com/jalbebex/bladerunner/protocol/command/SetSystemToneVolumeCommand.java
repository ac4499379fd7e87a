/*
 * Builds the perform-command message that sets a volume as one byte. The Integer is set through
 * the chained setter. toByteArray writes it into a one-byte payload and hands that, with the
 * command id, the message type and the inherited mRoute, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetSystemToneVolumeCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetSystemToneVolumeCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_SYSTEM_TONE_VOLUME;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mVolume;

    public SetSystemToneVolumeCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetSystemToneVolumeCommand setVolume(Integer value) {
        mVolume = value;
        return this;
    }

    public Integer getVolume() {
        return mVolume;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // byteValue keeps the low 8 bits, so 7 is sent as 0x07 and 263 is also sent as 0x07. A
        // null volume throws NullPointerException.
        byteBuffer.put(mVolume.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
