/*
 * Decodes a reply to the raw data command into a byte array. The two-argument constructor passes
 * the sequence number up to CommandResult and parses at once. The no-argument constructor uses -1
 * and leaves the array null until setRawDataCommand or parse fills it. parse skips the header,
 * reads a two-byte length and copies that many bytes.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RawDataCommandResult extends CommandResult {

    private static final long serialVersionUID = 1L;

    /**
     * Takes its text from the command class, so the command and the result log under one tag.
     */
    public static final String TAG = RawDataCommandCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.RAW_DATA_COMMAND;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private byte[] mRawDataCommand;

    public RawDataCommandResult(int prioritySequenceNumber, byte[] responseData) {
        super(prioritySequenceNumber);
        parse(responseData);
    }

    public RawDataCommandResult() {
        super(-1);
    }

    /**
     *
     * @param raw_data_command - Raw command payload
     * @return this command object
     */

    public RawDataCommandResult setRawDataCommand(byte[] raw_data_command) {
        mRawDataCommand = raw_data_command;
        return this;
    }

    public byte[] getRawDataCommand() {
        return mRawDataCommand;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public void parse(byte[] messageData) {

        // Payload starts after the 8-byte header; first two bytes are the big-endian length
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(messageData, 8, messageData.length));
        // Masking each byte with 0xff stops sign extension, so the length is never negative: bytes
        // 0x01 0x2C give 0x0100 | 0x2C = 300.
        int raw_data_command_Len = (byteBuffer.get() & 0xff) << 8 |
                byteBuffer.get() & 0xff;
        mRawDataCommand = new byte[raw_data_command_Len];
        // Reads exactly the declared count. If fewer bytes follow, ByteBuffer.get throws
        // BufferUnderflowException, and any bytes past the count are ignored.
        for (int i = 0; i < mRawDataCommand.length; i++)
            mRawDataCommand[i] = byteBuffer.get();
    }
}
