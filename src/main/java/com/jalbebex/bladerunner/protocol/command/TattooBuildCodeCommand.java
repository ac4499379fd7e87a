/*
 * Builds a command message whose payload is a length-prefixed byte array. The caller stores the
 * bytes through the chained setBuildCode, then toByteArray writes a two-byte length followed by
 * each byte. It passes that payload, with the fixed message id, message type and inherited mRoute,
 * to MessageUtility.prepareMessage and returns its result. toByteArray needs a non-null array set
 * first, or reading its length throws NullPointerException.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class TattooBuildCodeCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = TattooBuildCodeCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.TATTOO_BUILD_CODE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0A03;
    public static final int ASSOCIATED_EVENT_ID   = 0x0A03;

    private byte[] mBuildCode;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public TattooBuildCodeCommand setBuildCode(byte[] buildCode)
    {
        this.mBuildCode = buildCode;
        return this;
    }

    public byte[] getBuildCode()
    {
        return mBuildCode;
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

        // Two extra bytes hold the length prefix, so a 5-byte code gives a 7-byte buffer.
        size += mBuildCode.length + 2;

        ByteBuffer bb = ByteBuffer.allocate(size);


        bb.putShort((short)mBuildCode.length);
        for(int item : mBuildCode)
        {
            bb.put((byte)item);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
