/*
 * Builds a perform-command message with a two-byte payload. Each of two Boolean flags is set
 * through a chainable setter, converted by MessageUtility.booleanToByte and written in order
 * before prepareMessage adds the id, type and route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

public class SetTwoBooleansCommand extends Command
{
    public static final String TAG = SetTwoBooleansCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TWO_BOOLEANS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * These boxed fields stay null until their setters run, and toByteArray passes them to
     * booleanToByte as they are.
     */
    private Boolean mFirstValue;
    private Boolean mSecondValue;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public SetTwoBooleansCommand setFirstValue(Boolean firstValue)
    {
        mFirstValue = firstValue;
        return this;
    }

    public Boolean getFirstValue()
    {
        return mFirstValue;
    }

    public SetTwoBooleansCommand setSecondValue(Boolean secondValue)
    {
        mSecondValue = secondValue;
        return this;
    }

    public Boolean getSecondValue()
    {
        return mSecondValue;
    }

    @Override
    public byte[] toByteArray()
    {
        int size = 0;
        // The payload holds one byte per flag. The first flag lands at offset 0 and the second at
        // offset 1, so swapping the put calls would swap their meaning on the wire.
        size += 1 + 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        byteBuffer.put(MessageUtility.booleanToByte(mFirstValue));
        byteBuffer.put(MessageUtility.booleanToByte(mSecondValue));
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE,
            byteBuffer.array(), mRoute);
    }
}
