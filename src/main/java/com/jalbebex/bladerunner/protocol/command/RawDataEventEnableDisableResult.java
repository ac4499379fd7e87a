/*
 * Decodes a reply to the raw data event enable/disable command into a single Boolean. The
 * two-argument constructor passes the sequence number to CommandResult and parses immediately. The
 * no-argument form uses -1 and leaves the flag null until setRawDataEventEnable or parse sets it.
 * parse reads only the first byte after the header.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RawDataEventEnableDisableResult extends CommandResult {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the command class's name, so the command and the result log under one tag.
     */
    public static final String TAG = RawDataEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.RAW_DATA_EVENT_ENABLE_DISABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mRawDataEventEnable;

    public RawDataEventEnableDisableResult(int prioritySequenceNumber, byte[] responseData) {
        super(prioritySequenceNumber);
        parse(responseData);
    }

    public RawDataEventEnableDisableResult() {
        super(-1);
    }

    /**
     *
     * @param raw_data_event_enable - Enable/disable Raw Data events
     * @return this command object
     */

    public RawDataEventEnableDisableResult setRawDataEventEnable(Boolean raw_data_event_enable) {
        mRawDataEventEnable = raw_data_event_enable;
        return this;
    }

    public Boolean getRawDataEventEnable() {
        return mRawDataEventEnable;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public void parse(byte[] messageData) {

        // Skips the 8 header bytes. A message of exactly 8 bytes leaves an empty buffer, so get
        // throws BufferUnderflowException, and bytes after the first are ignored.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(messageData, 8, messageData.length));
        mRawDataEventEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
