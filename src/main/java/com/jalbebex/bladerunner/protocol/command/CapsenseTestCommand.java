package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Class exposing the full Blade Runner command 'capsense test'.
 */
public class CapsenseTestCommand extends com.jalbebex.bladerunner.protocol.Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = CapsenseTestCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CAPSENSE_TEST;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Raw command byte, usually taken from Command.getValue(); it is kept as an Integer so values
     * outside the enum can also be sent.
     */
    private Integer mCommand;

    /**
     * Command byte values, for example enterTestMode is sent as the single byte 0x30.
     */
    public enum Command {
        resetDoffBaselines(0x28),
        enterTestMode(0x30),
        exitTestMode(0x3C);

        int value;

        public int getValue() {
            return value;
        }

        private Command(int value) {
            this.value = value;
        }
    }

    // Blade Runner message id of this message class
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Returns this so calls can be chained; the value must be set before toByteArray.
     */
    public CapsenseTestCommand setCommand(Integer value) {
        mCommand = value;
        return this;
    }

    public Integer getCommand() {
        return mCommand;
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
        int size = 1;

        // initalize byte buffer with parameters
        ByteBuffer buffer = ByteBuffer.allocate(size);
        // Only the low eight bits are sent, so 0x13C would go out as 0x3C; a null command throws
        // NullPointerException here.
        buffer.put(mCommand.byteValue());

        // packaging data together
        byte[] package_all = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
        return package_all;
    }
}
