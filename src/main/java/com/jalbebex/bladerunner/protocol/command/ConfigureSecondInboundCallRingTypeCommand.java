/*
 * Builds the perform-command message that picks how the ringer behaves on a second inbound call. A
 * caller stores one integer ring type through the chaining setter. Then toByteArray turns it into
 * a one-byte payload for MessageUtility.prepareMessage, together with the message id, the message
 * type and the inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE     When a second inbound call are received the Ringer will be activated based on this parameter.
 */
public class ConfigureSecondInboundCallRingTypeCommand extends Command {

    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureSecondInboundCallRingTypeCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 1030;
    public static final int ASSOCIATED_EVENT_ID = 1028;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    /**
     * Here ordinal and value agree (RingTypeOnce is ordinal 1 and value 0x01), but the setter
     * takes the int from getValue(), so the explicit values are what reach the wire.
     */
    public enum RingType {
        RingTypeNone(0x00),
        RingTypeOnce(0x01),
        RingTypeContinuous(0x02);

        int value;

        RingType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    // Parameters
    private Integer mRingType;

    public ConfigureSecondInboundCallRingTypeCommand setRingType(Integer ringType) {
        this.mRingType = ringType;
        return this;
    }

    public Integer getRingType() {
        return this.mRingType;
    }


    public HashSet<String> getIdentifier() {
        // none
        return null;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 1;

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // Keeps the low eight bits: RingTypeContinuous (2) is sent as 0x02. An unset, null ring
        // type throws NullPointerException when unboxed.
        buffer.put((byte)(mRingType & 0xFF));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
