/*
 * Builds a command message carrying a text string. The payload is a two-byte character count
 * followed by the text encoded with the UCS-2 charset name. setText must be given a non-null
 * string before toByteArray is called. toByteArray sizes a buffer, writes the count and the
 * encoded text, and passes the buffer to MessageUtility.prepareMessage with the fixed id, type and
 * inherited mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class TextToSpeechTestCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = TextToSpeechTestCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.TEXT_TO_SPEECH_TEST;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private String mText;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public TextToSpeechTestCommand setText(String text)
    {
        this.mText = text;
        return this;
    }

    public String getText()
    {
        return mText;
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

        // This is two bytes per character, plus one more two-byte slot, plus the two-byte count,
        // so "abc" gives (3+1)*2+2 = 10 bytes. Bytes left unwritten stay zero because
        // ByteBuffer.allocate zero-fills.
        size += (mText.length() + 1) * 2 + 2;

        ByteBuffer bb = ByteBuffer.allocate(size);

        bb.putShort((short)mText.length());
        try
        {
            bb.put(mText.getBytes("UCS-2"));
        }
        catch(UnsupportedEncodingException e)
        {
            // If the charset is unavailable the exception is only logged. The message is still
            // built, holding the count followed by zero bytes.
            Log.e(TAG, "", e);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
