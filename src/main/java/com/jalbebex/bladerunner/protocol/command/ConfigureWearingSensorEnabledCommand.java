/*
 * Builds the perform-command message that enables or disables the wearing sensor. One Boolean is
 * stored through the chaining setter. Then toByteArray turns it, via MessageUtility.booleanToByte,
 * into a one-byte payload for MessageUtility.prepareMessage, sent with the message id, the message
 * type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONFIGURE_WEARING_SENSOR_ENABLED    Enables/disables the Wearing Sensor.
 */
public class ConfigureWearingSensorEnabledCommand extends Command {
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureWearingSensorEnabledCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_WEARING_SENSOR_ENABLED;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 532;
    public static final int ASSOCIATED_EVENT_ID = 534;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    // Parameters
    private Boolean mWearingStateSensorEnabled;

    public ConfigureWearingSensorEnabledCommand setWearingStateSensorEnabled(Boolean wearingStateSensorEnabled) {
        this.mWearingStateSensorEnabled = wearingStateSensorEnabled;
        return this;
    }

    public Boolean getWearingStateSensorEnabled() {
        return this.mWearingStateSensorEnabled;
    }


    /**
     * Returns null rather than an empty set because no parameter identifies an instance, so
     * callers need a null check before iterating.
     */
    public HashSet<String> getIdentifier() {
        // none
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 1;

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // The single byte fills the one-byte buffer exactly. setWearingStateSensorEnabled should
        // run before this, since the field starts out null.
        buffer.put(MessageUtility.booleanToByte(mWearingStateSensorEnabled));
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
