package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Class exposing the full Blade Runner command 'close physical connection'.
 */
public class ClosePhysicalConnectionCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = ClosePhysicalConnectionCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CLOSE_PHYSICAL_CONNECTION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Delay in milliseconds, sent as a two byte field; it must be set before toByteArray.
     */
    private Integer mMilliseconds;

    // Blade Runner message id of this message class
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ClosePhysicalConnectionCommand setMilliseconds(Integer value) {
        mMilliseconds = value;
        return this;
    }

    public Integer getMilliseconds() {
        return mMilliseconds;
    }

    // HashSet of identifiers used in the Blade Runner payload to parse blocks of data.
    @Override
    public HashSet<String> getIdentifier() {
        // Null rather than an empty set, since the payload has no named blocks.
        return null;
    }

    /**
     * Gets a byte array representing this command hydrated and ready to be written as a Blade Runner message.
     * @return a byte[] representing this command hydrated and ready to be written as a Blade Runner message.
     */
    public byte[] toByteArray() {

        // set package size
        int size = 2;

        // initalize byte buffer with parameters
        ByteBuffer buffer = ByteBuffer.allocate(size);
        // ByteBuffer writes big endian by default, so 500 becomes 0x01 0xF4; values above 65535
        // keep only the low 16 bits, and a null value throws NullPointerException.
        buffer.putShort(mMilliseconds.shortValue());

        // packaging data together
        byte[] package_all = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
        return package_all;
    }
}
