/*
 * Builds an outgoing perform-command message that carries one packet length. The chained setter
 * stores an Integer. toByteArray writes it as a big-endian short into a two-byte payload, which
 * goes with the id, the message type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SendCommandExceptionPacketWithLengthCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = SendCommandExceptionPacketWithLengthCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SEND_COMMAND_EXCEPTION_PACKET_WITH_LENGTH;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Required before toByteArray, since a null value makes shortValue throw NullPointerException.
     */
    private Integer mPacketLength;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param packet_length - Length of the exception packet
     * @return this command object
     */

    public SendCommandExceptionPacketWithLengthCommand setPacketLength(Integer packet_length) {
        mPacketLength = packet_length;
        return this;
    }

    public Integer getPacketLength() {
        return mPacketLength;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);

        // Only the low 16 bits are kept: 70000 is sent as 4464 (70000 minus 65536), which is the
        // bytes 0x11 0x70.
        byteBuffer.putShort(mPacketLength.shortValue());
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
