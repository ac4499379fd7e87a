/*
 * Builds an outgoing perform-command message that carries one millisecond interval.
 * setMilliseconds stores the Integer. toByteArray packs it as a two-byte big-endian short, then
 * passes that payload with the id, the type and the inherited route to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SendDeviceAttachedEventCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = SendDeviceAttachedEventCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SEND_DEVICE_ATTACHED_EVENT;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Must be non-null when toByteArray runs, or shortValue throws NullPointerException.
     */
    private Integer mMilliseconds;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param milliseconds - interval for timer
     * @return this command object
     */

    public SendDeviceAttachedEventCommand setMilliseconds(Integer milliseconds) {
        mMilliseconds = milliseconds;
        return this;
    }

    public Integer getMilliseconds() {
        return mMilliseconds;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);

        // Values up to 65535 keep their bit pattern: 40000 goes out as 0x9C 0x40 even though the
        // short is -25536. Higher bits are dropped.
        byteBuffer.putShort(mMilliseconds.shortValue());
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
