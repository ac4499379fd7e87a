package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Builds an outgoing perform-command message that carries an interface type and a bandwidth code,
 * one byte each. Callers set both through the chained setters. The bandwidth is a plain Integer,
 * and the nested Bandwidth enum supplies the two defined codes through getValue. This command's
 * getIdentifier returns a non-null set, filled in the constructor, that names the interface type
 * field.
 */
public class SetAudioBandwidthCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAudioBandwidthCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_BANDWIDTH;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0xf04;
    public static final int ASSOCIATED_EVENT_ID = 0xf04;

    /**
     * Created per instance and filled only by the constructor. getIdentifier hands out this same
     * set, not a copy, so any change a caller makes persists on the command.
     */
    private HashSet<String> mIdentifiers = new HashSet<String>();

    private Integer mInterfaceType;
    private Integer mBandwidth;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    /**
     * Records the field name mInterfaceType as the only identifier, so the bandwidth field is not
     * listed.
     */
    public SetAudioBandwidthCommand() {
        mIdentifiers.add("mInterfaceType");
    }


    /**
     *
     * @param interfaceType - Blade Runner Spec Defines Values
     * @return this command object
     */
    public SetAudioBandwidthCommand setInterfaceType(Integer interfaceType) {
        mInterfaceType = interfaceType;
        return this;
    }

    public Integer getInterfaceType() {
        return mInterfaceType;
    }

    /**
     * setBandwidth takes an Integer, so pass getValue(): BandwidthWideband.getValue() gives 0x02,
     * which becomes the second payload byte.
     */
    public enum Bandwidth {

        BandwidthNarrowband(0x01),
        BandwidthWideband(0x02);

        int value;

        Bandwidth(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     *
     * @param bandwidth - 0x01 is Narrowband bandwidth
      0x02 is Wideband bandwidth
     * @return this command object
     */
    public SetAudioBandwidthCommand setBandwidth(Integer bandwidth) {
        mBandwidth = bandwidth;
        return this;
    }

    public Integer getBandwidth() {
        return mBandwidth;
    }

    public HashSet<String> getIdentifier() {
        return mIdentifiers;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);

        // The interface type comes first and the bandwidth second. byteValue keeps the low 8 bits,
        // so 0x102 would go out as 0x02, and a null in either field throws NullPointerException.
        byteBuffer.put(mInterfaceType.byteValue());
        byteBuffer.put(mBandwidth.byteValue());
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }
}
