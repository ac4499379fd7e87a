/*
 * Builds the perform-command message that turns OLI on or off. The chaining setter stores an
 * integer flag, and toByteArray writes it as the one payload byte. MessageUtility.prepareMessage
 * then wraps that byte with the message id, the message type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * CONFIGURE_OLI_FEATURE    Controls the usage of OLI on the headset.
 */
public class ConfigureOLIFeatureCommand extends Command
{
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureOLIFeatureCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_OLI_FEATURE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 1033;
    public static final int ASSOCIATED_EVENT_ID = 1033;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    /**
     * The constants are declared with enable first, yet enable carries value 1 while its ordinal()
     * is 0. Pass getValue(), not the ordinal, to setOLIEnable.
     */
    public enum OLIEnable {
        enable(1),
        disable(0);

        int value;

        OLIEnable(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // Parameters
    private Integer mOLIEnable;

    public ConfigureOLIFeatureCommand setOLIEnable(Integer oliEnable) {
        this.mOLIEnable = oliEnable;
        return this;
    }

    public Integer getOLIEnable() {
        return this.mOLIEnable;
    }

    public HashSet<String> getIdentifier() {
        // none
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 1;

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // Low byte of the flag: enable gives 0x01 and disable gives 0x00. A null flag throws
        // NullPointerException when unboxed, so setOLIEnable must run first.
        buffer.put((byte)(mOLIEnable & 0xFF));
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
