/*
 * Builds a command message with a one-byte payload from a Boolean connection state. setState
 * stores the value and returns this for chaining. toByteArray converts the state with
 * MessageUtility.booleanToByte and passes that byte, with the fixed id, type and inherited mRoute,
 * to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class YCableConnectionCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = YCableConnectionCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.Y_CABLE_CONNECTION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0E0B;
    public static final int ASSOCIATED_EVENT_ID   = 0x0E0B;

    private Boolean mState;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public YCableConnectionCommand setState(Boolean state)
    {
        this.mState = state;
        return this;
    }

    public Boolean getState()
    {
        return mState;
    }

    @Override
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int size = 0;

        // The payload is only the converted state, so one byte is allocated.
        size += 1;

        ByteBuffer bb = ByteBuffer.allocate(size);


        bb.put(MessageUtility.booleanToByte(mState));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
