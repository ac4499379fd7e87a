/*
 * Builds a command message whose payload is an arbitrary byte array prefixed with its length.
 * setData stores the array and returns this for chaining. toByteArray writes a two-byte big-endian
 * length, then copies every byte, then has MessageUtility.prepareMessage wrap the buffer with the
 * fixed id, type and inherited mRoute. mData must be non-null when toByteArray runs.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class UserDefinedStorageCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = UserDefinedStorageCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.USER_DEFINED_STORAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0A0F;
    public static final int ASSOCIATED_EVENT_ID   = 0x0A0F;

    private byte[] mData;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public UserDefinedStorageCommand setData(byte[] data)
    {
        this.mData = data;
        return this;
    }

    public byte[] getData()
    {
        return mData;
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

        size += mData.length + 2;

        ByteBuffer bb = ByteBuffer.allocate(size);


        bb.putShort((short)mData.length);
        // Each byte widens to int and is cast back, so negative bytes such as 0xFF are written
        // unchanged after the prefix.
        for(int item : mData)
        {
            bb.put((byte)item);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
