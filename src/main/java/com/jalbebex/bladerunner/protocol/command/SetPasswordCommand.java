/*
 * Builds the perform-command message that carries a password string. toByteArray writes a two-byte
 * character count, then the text encoded under the "UCS-2" charset name, into a buffer sized in
 * advance. It hands the buffer's whole backing array to MessageUtility.prepareMessage with the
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

public class SetPasswordCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetPasswordCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_PASSWORD;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 3862;

    private String mPassword;

    public SetPasswordCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetPasswordCommand setPassword(String value) {
        mPassword = value;
        return this;
    }

    public String getPassword() {
        return mPassword;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 0;
        // The size is two bytes for the count, two per character and two more, so "pw" gives
        // (2+1)*2+2 = 8 bytes. Unused reserved bytes stay zero, and encoded text longer than the
        // reserved space makes put throw BufferOverflowException.
        numBytes += ((mPassword.length() + 1) * 2) + (2);

        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // The prefix is String.length, a count of characters rather than of encoded bytes. A null
        // password throws NullPointerException here.
        byteBuffer.putShort((short) mPassword.length());
        // On a rejected charset name, the exception is only logged, and the payload keeps the
        // count followed by zeros.
        try { byteBuffer.put(mPassword.getBytes("UCS-2")); }
        catch(UnsupportedEncodingException e) { Log.e(TAG, "", e); }
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
