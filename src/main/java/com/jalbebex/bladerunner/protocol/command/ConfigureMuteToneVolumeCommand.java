/*
 * Builds the perform-command message that sets the mute tone volume. A caller stores one integer
 * level through the chaining setter. Then toByteArray packs that level into a single payload byte
 * and passes it to MessageUtility.prepareMessage with the class's message id, message type and the
 * inherited mRoute. The setter must run before toByteArray.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONFIGURE_MUTE_TONE_VOLUME  Controls volume level of the Mute Tone.
 */
public class ConfigureMuteToneVolumeCommand extends Command {
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureMuteToneVolumeCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_MUTE_TONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 1026;
    public static final int ASSOCIATED_EVENT_ID = 1024;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    /**
     * Levels go to setMuteToneVolume as getValue() ints, not as enum constants, so VolumeStandard
     * reaches the wire as 0x02.
     */
    public enum MuteToneVolume {
        VolumeOff(0x00),
        VolumeLow(0x01),
        VolumeStandard(0x02);

        int value;

        MuteToneVolume(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // Parameters
    private Integer mMuteToneVolume;

    public ConfigureMuteToneVolumeCommand setMuteToneVolume(Integer muteToneVolume) {
        this.mMuteToneVolume = muteToneVolume;
        return this;
    }

    public Integer getMuteToneVolume() {
        return this.mMuteToneVolume;
    }


    public HashSet<String> getIdentifier() {
        // none
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 1;

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // Only the low eight bits survive: VolumeLow (1) becomes 0x01, and 258 (0x102) would
        // become 0x02. A null level throws NullPointerException on unboxing.
        buffer.put((byte)(mMuteToneVolume & 0xFF));
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
