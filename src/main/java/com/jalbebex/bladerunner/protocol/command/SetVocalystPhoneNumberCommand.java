package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * This class deals with sending vocalyst phone number
 * 
 */
public class SetVocalystPhoneNumberCommand extends Command {
    /**
     * The same tag is used to log encoding failures while the payload is built.
     */
    public static final String TAG = SetVocalystPhoneNumberCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_VOCALYST_PHONE_NUMBER;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private String mVocalystPhoneNumber;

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
     * Sets the Vocalyst phone number.
     * 
     * @param vocalystPhoneNumber
     *            the Vocalyst phone number.
     * @return this.
     */
    public SetVocalystPhoneNumberCommand setVocalystPhoneNumber(String vocalystPhoneNumber) {
        mVocalystPhoneNumber = vocalystPhoneNumber;
        return this;
    }

    /**
     * Gets the Vocalyst phone number.
     * 
     * @return the Vocalyst phone number.
     */
    public String getVocalystPhoneNumber() {
        return mVocalystPhoneNumber;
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
        // The size is a 2-byte prefix plus (length + 1) * 2 bytes of text. For "12345" that is 2 +
        // 12 = 14 bytes. A null number throws a NullPointerException here.
        dataLength += (mVocalystPhoneNumber.length() + 1) * 2 + 2;

        ByteBuffer dataByteBuffer = ByteBuffer.allocate(dataLength);

        // The prefix is the character count cast to a 16-bit big-endian short, not the byte count.
        dataByteBuffer.putShort((short) mVocalystPhoneNumber.length());
        try {
            dataByteBuffer.put(mVocalystPhoneNumber.getBytes("UCS-2"));
        } catch (UnsupportedEncodingException e) {
            // On an unsupported encoding, only the prefix is written. The remaining bytes stay
            // zero and are still sent.
            Log.e(TAG, "", e);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, dataByteBuffer.array(), mRoute);
    }
}
