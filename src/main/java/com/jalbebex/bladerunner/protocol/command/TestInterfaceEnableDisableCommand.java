/*
 * Builds a command message with a one-byte payload taken from a Boolean flag. The flag is stored
 * through the chained setter. toByteArray converts it with MessageUtility.booleanToByte and passes
 * that single byte, with the fixed message id, message type and inherited mRoute, to
 * MessageUtility.prepareMessage. The array that prepareMessage returns is the result.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class TestInterfaceEnableDisableCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = TestInterfaceEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.TEST_INTERFACE_ENABLE_DISABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mTestInterfaceEnable;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public TestInterfaceEnableDisableCommand setTestInterfaceEnable(Boolean testInterfaceEnable)
    {
        this.mTestInterfaceEnable = testInterfaceEnable;
        return this;
    }

    public Boolean getTestInterfaceEnable()
    {
        return mTestInterfaceEnable;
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

        // The payload is exactly one byte, so no length prefix is reserved.
        size += 1;

        ByteBuffer bb = ByteBuffer.allocate(size);


        bb.put(MessageUtility.booleanToByte(mTestInterfaceEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
