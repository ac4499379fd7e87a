package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Class exposing the full Blade Runner command 'clear tombstone'.
 */
public class ClearTombstoneCommand extends Command {

    /**
     * Fixed version so serialized commands stay readable while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;
    public static final String TAG = ClearTombstoneCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CLEAR_TOMBSTONE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    // Blade Runner message id of this message class
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    // HashSet of identifiers used in the Blade Runner payload to parse blocks of data.
    @Override
    public HashSet<String> getIdentifier() {
        // Null rather than an empty set, since this command carries no payload blocks; callers
        // must check for null.
        return null;
    }

    /**
     * Gets a byte array representing this command hydrated and ready to be written as a Blade Runner message.
     * @return a byte[] representing this command hydrated and ready to be written as a Blade Runner message.
     */
    public byte[] toByteArray() {

        // set package size
        int size = 0;

        // initalize byte buffer with parameters
        ByteBuffer buffer = ByteBuffer.allocate(size);

        // packaging data together
        byte[] package_all = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
        return package_all;
    }
}
