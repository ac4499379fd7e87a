/*
 * Builds a command message carrying a phone number string as a two-byte character count followed
 * by the text encoded with the UCS-2 charset name. setInfoPhoneNumber stores the string and
 * returns this for chaining. toByteArray sizes a buffer, writes the count and the encoded text,
 * and passes it to MessageUtility.prepareMessage with the fixed id, type and inherited mRoute. A
 * null string makes toByteArray throw NullPointerException.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class VocalystInfoNumberCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = VocalystInfoNumberCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.VOCALYST_INFO_NUMBER;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    public static final int ASSOCIATED_SETTING_ID = 0x0A14;
    public static final int ASSOCIATED_EVENT_ID   = 0x0A16;

    private String mInfoPhoneNumber;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public VocalystInfoNumberCommand setInfoPhoneNumber(String infoPhoneNumber)
    {
        this.mInfoPhoneNumber = infoPhoneNumber;
        return this;
    }

    public String getInfoPhoneNumber()
    {
        return mInfoPhoneNumber;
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

        // Two bytes per character, one extra two-byte slot and the two-byte count make the size,
        // so a 10-digit number gives (10+1)*2+2 = 24 bytes. Unwritten bytes stay zero.
        size += (mInfoPhoneNumber.length() + 1) * 2 + 2;

        ByteBuffer bb = ByteBuffer.allocate(size);

        bb.putShort((short)mInfoPhoneNumber.length());
        try
        {
            bb.put(mInfoPhoneNumber.getBytes("UCS-2"));
        }
        catch(UnsupportedEncodingException e)
        {
            // When the charset is missing, only a log entry is made. The message is still built,
            // with the count followed by zeros.
            Log.e(TAG, "", e);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
