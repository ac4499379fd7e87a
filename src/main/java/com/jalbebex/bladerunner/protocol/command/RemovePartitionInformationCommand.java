/*
 * Builds an outgoing perform-command message that names one partition id. setPartitionId stores an
 * Integer. toByteArray writes it as a two-byte big-endian short, then hands the payload, id, type
 * and inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RemovePartitionInformationCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = RemovePartitionInformationCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.REMOVE_PARTITION_INFORMATION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Must be set before toByteArray runs, because calling shortValue on a null Integer throws
     * NullPointerException.
     */
    private Integer mPartitionId;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param partition_id - The Partition ID of which to remove the partition info
     * @return this command object
     */

    public RemovePartitionInformationCommand setPartitionId(Integer partition_id) {
        mPartitionId = partition_id;
        return this;
    }

    public Integer getPartitionId() {
        return mPartitionId;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);

        // Keeps only the low 16 bits, in big-endian order: 300 becomes the bytes 0x01 0x2C, and
        // 65537 wraps to 1.
        byteBuffer.putShort(mPartitionId.shortValue());
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
