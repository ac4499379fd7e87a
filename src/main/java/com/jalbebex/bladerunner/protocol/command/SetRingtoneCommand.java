/*
 * Builds the perform-command message that sets a ringtone for an interface type. The two Integers
 * set through the chained setters become a two-byte payload in toByteArray, which is passed with
 * the command id, the message type and the inherited mRoute to MessageUtility.prepareMessage. A
 * set naming "mInterfaceType" is filled in the constructor and handed out by getIdentifier.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetRingtoneCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetRingtoneCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_RINGTONE;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 3842;
    public final static int ASSOCIATED_EVENT_ID = 3842;

    /**
     * Holds field names. The constructor adds "mInterfaceType", so the set has that one entry from
     * construction on, and HashSet ignores any duplicate add.
     */
    private HashSet<String> mIdentifiers = new HashSet<String>();
    private Integer mInterfaceType;
    private Integer mRingTone;

    public SetRingtoneCommand() {
        mIdentifiers.add("mInterfaceType");
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetRingtoneCommand setInterfaceType(Integer value) {
        mInterfaceType = value;
        return this;
    }

    public Integer getInterfaceType() {
        return mInterfaceType;
    }

    public SetRingtoneCommand setRingTone(Integer value) {
        mRingTone = value;
        return this;
    }

    public Integer getRingTone() {
        return mRingTone;
    }

    /**
     * Returns the same set instance on every call, so a caller that changes the set changes this
     * command's set.
     */
    public HashSet<String> getIdentifier() { return mIdentifiers; }

    public byte[] toByteArray() {
        int numBytes = 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // The interface type must come first and the ringtone second. Each is cut to its low 8
        // bits, so interface 1 with ringtone 3 gives 0x01 0x03. Either value being null throws
        // NullPointerException.
        byteBuffer.put(mInterfaceType.byteValue());
        byteBuffer.put(mRingTone.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
