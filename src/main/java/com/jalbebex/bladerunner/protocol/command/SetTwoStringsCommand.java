package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * This class deals with sending set of two strings.
 * 
 */
public class SetTwoStringsCommand extends Command {
    /**
     * The same tag is used to log encoding failures while the payload is built.
     */
    public static final String TAG = SetTwoStringsCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TWO_STRINGS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private String mFirstValue;
    private String mSecondValue;

    /**
     * Returns the ID of how this command will be recognized on the receiving end.
     * 
     * @return the ID.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Sets the first value, represented as a string.
     * 
     * @param firstValue
     *            the first value to set.
     * @return this.
     */
    public SetTwoStringsCommand setFirstValue(String firstValue) {
        mFirstValue = firstValue;
        return this;
    }

    /**
     * Gets the first value.
     * 
     * @return the first value.
     */
    public String getFirstValue() {
        return mFirstValue;
    }

    /**
     * Sets the second value, represented as a string.
     * 
     * @param secondValue
     *            the second value to set.
     * @return this.
     */
    public SetTwoStringsCommand setSecondValue(String secondValue) {
        mSecondValue = secondValue;
        return this;
    }

    /**
     * Gets the second value.
     * 
     * @return the second value.
     */
    public String getSecondValue() {
        return mSecondValue;
    }

    /**
     * Formats and returns the Command as a byte array.
     * 
     * @return the byte array representation of the command.
     */
    @Override
    public byte[] toByteArray() {
        // Prepare the data
        int dataLength = 0;
        // The size is 2 bytes for the length prefix plus (length + 1) * 2 bytes for the encoded
        // text. For "abc" that is 2 + 8 = 10 bytes. A null value throws a NullPointerException
        // here.
        dataLength += (mFirstValue.length() + 1) * 2 + 2;
        dataLength += (mSecondValue.length() + 1) * 2 + 2;

        // The two fields go in the same order as the size sum, first value then second. The
        // receiver reads them in this order.
        ByteBuffer dataByteBuffer = ByteBuffer.allocate(dataLength);

        // The prefix holds the character count, not the byte count. It is cast to 16 bits, so
        // lengths above 32767 wrap.
        dataByteBuffer.putShort((short) mFirstValue.length());
        try {
            dataByteBuffer.put(mFirstValue.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException e) {
            // If the encoding is unsupported, the text slot stays zero-filled. The message is
            // still sent at full length.
            Log.e(TAG, "", e);
        }

        // A 16-bit big-endian count comes before the second value, the same as before the first.
        dataByteBuffer.putShort((short) mSecondValue.length());
        try {
            dataByteBuffer.put(mSecondValue.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "", e);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, dataByteBuffer.array(), mRoute);
    }
}
