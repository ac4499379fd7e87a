/*
 * Builds a command message whose payload is a two-byte value taken from an Integer. setTotalTime
 * stores the value and returns this for chaining. toByteArray writes the value as a short and has
 * MessageUtility.prepareMessage wrap it with the fixed message id, message type and inherited
 * mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class TimeUsedCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = TimeUsedCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.TIME_USED;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0A0D;
    public static final int ASSOCIATED_EVENT_ID   = 0x0A0D;

    private Integer mTotalTime;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public TimeUsedCommand setTotalTime(Integer totalTime)
    {
        this.mTotalTime = totalTime;
        return this;
    }

    public Integer getTotalTime()
    {
        return mTotalTime;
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

        size += 2;

        ByteBuffer bb = ByteBuffer.allocate(size);


        // A null mTotalTime throws NullPointerException here. shortValue keeps only the low 16
        // bits, so 70000 is sent as 4464, written big-endian as 0x11 0x70.
        bb.putShort(mTotalTime.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
