/*
 * Builds the perform-command message that sets a ringtone volume for an interface type. The two
 * Integers set through the chained setters are packed by toByteArray into a two-byte payload for
 * MessageUtility.prepareMessage, along with the command id, the message type and the inherited
 * mRoute. The constructor puts "mInterfaceType" into the identifier set that getIdentifier
 * returns.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetRingtoneVolumeCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetRingtoneVolumeCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_RINGTONE_VOLUME;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 3846;
    public final static int ASSOCIATED_EVENT_ID = 3846;

    /**
     * Starts empty and gains "mInterfaceType" in the constructor. getIdentifier returns this same
     * instance, so caller changes affect this command.
     */
    private HashSet<String> mIdentifiers = new HashSet<String>();
    private Integer mInterfaceType;
    private Integer mVolume;

    public SetRingtoneVolumeCommand() {
        mIdentifiers.add("mInterfaceType");
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetRingtoneVolumeCommand setInterfaceType(Integer value) {
        mInterfaceType = value;
        return this;
    }

    public Integer getInterfaceType() {
        return mInterfaceType;
    }

    public SetRingtoneVolumeCommand setVolume(Integer value) {
        mVolume = value;
        return this;
    }

    public Integer getVolume() {
        return mVolume;
    }

    public HashSet<String> getIdentifier() { return mIdentifiers; }

    public byte[] toByteArray() {
        int numBytes = 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // The interface type byte must precede the volume byte. Each keeps only its low 8 bits, so
        // interface 2 with volume 10 gives 0x02 0x0A. A null in either field throws
        // NullPointerException.
        byteBuffer.put(mInterfaceType.byteValue());
        byteBuffer.put(mVolume.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
