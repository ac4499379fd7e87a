/*
 * Builds a command message whose payload is a length-prefixed byte array. setSerialNumber stores
 * the bytes and returns this so calls can be chained. toByteArray then writes a two-byte length
 * and each byte, and has MessageUtility.prepareMessage wrap the payload with the fixed id, type
 * and inherited mRoute. A null array makes toByteArray throw NullPointerException when it reads
 * the length.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class TattooSerialNumberCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = TattooSerialNumberCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.TATTOO_SERIAL_NUMBER;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0A01;
    public static final int ASSOCIATED_EVENT_ID   = 0x0A01;

    private byte[] mSerialNumber;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public TattooSerialNumberCommand setSerialNumber(byte[] serialNumber)
    {
        this.mSerialNumber = serialNumber;
        return this;
    }

    public byte[] getSerialNumber()
    {
        return mSerialNumber;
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

        size += mSerialNumber.length + 2;

        ByteBuffer bb = ByteBuffer.allocate(size);


        // ByteBuffer writes big-endian by default, so a length of 5 becomes 0x00 0x05, and the
        // short cast keeps only the low 16 bits of the length.
        bb.putShort((short)mSerialNumber.length);
        for(int item : mSerialNumber)
        {
            bb.put((byte)item);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
