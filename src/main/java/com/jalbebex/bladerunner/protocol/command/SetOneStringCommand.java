/*
 * Builds the perform-command message that carries one string. toByteArray writes a two-byte
 * character count, then the string encoded under the "UCS-2" charset name, into a buffer sized in
 * advance. It passes the buffer's whole backing array to MessageUtility.prepareMessage with the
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

public class SetOneStringCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetOneStringCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_ONE_STRING;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 85;
    public final static int ASSOCIATED_EVENT_ID = 85;

    private String mValue;

    public SetOneStringCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetOneStringCommand setValue(String value) {
        mValue = value;
        return this;
    }

    public String getValue() {
        return mValue;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 0;
        // The size is two bytes for the count, two per character and two more, so "abc" gives
        // (3+1)*2+2 = 10 bytes. The buffer starts zero-filled, so any reserved bytes the encoded
        // text does not use stay zero. Encoded text longer than the reserved space makes put throw
        // BufferOverflowException.
        numBytes += ((mValue.length() + 1) * 2) + (2);

        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.putShort((short) mValue.length());
        // If the charset name is rejected, the exception is only logged. The returned message
        // still holds the count followed by zero bytes.
        try { byteBuffer.put(mValue.getBytes("UCS-2")); }
        catch(UnsupportedEncodingException e) { Log.e(TAG, "", e); }
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
