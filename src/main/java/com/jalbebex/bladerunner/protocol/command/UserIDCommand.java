/*
 * Builds a command message whose payload is a user id byte array prefixed with its length.
 * setUserID stores the array and returns this so calls can be chained. toByteArray writes the
 * two-byte length and each byte, then passes the buffer, with the fixed id, type and inherited
 * mRoute, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class UserIDCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = UserIDCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.USER_ID;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0A06;
    public static final int ASSOCIATED_EVENT_ID   = 0x0A06;

    private byte[] mUserID;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public UserIDCommand setUserID(byte[] userID)
    {
        this.mUserID = userID;
        return this;
    }

    public byte[] getUserID()
    {
        return mUserID;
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

        // Two bytes are added for the length prefix, so an 8-byte id makes a 10-byte buffer.
        size += mUserID.length + 2;

        ByteBuffer bb = ByteBuffer.allocate(size);


        bb.putShort((short)mUserID.length);
        for(int item : mUserID)
        {
            bb.put((byte)item);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
