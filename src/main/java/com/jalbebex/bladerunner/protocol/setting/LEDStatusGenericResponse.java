/*
 * Decodes a reply made of three length-prefixed byte arrays and keeps them as raw bytes in mID,
 * mColor and mState. parse skips the eight-byte prologue and reads them in that order. Each array
 * is a two-byte length followed by that many bytes, so a wrong length shifts every later field.
 * The parsing constructor runs parse at once. The no-argument constructor leaves all three null
 * for the setters.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LEDStatusGenericResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LEDStatusGenericRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LED_STATUS_GENERIC;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private byte[] mID;
    private byte[] mColor;
    private byte[] mState;

    /**
     * The setters store the given array reference and return this, so calls can be chained.
     */
    public LEDStatusGenericResponse setID(byte[] iD) {
        mID = iD;
        return this;
    }

    public byte[] getID() {
        return mID;
    }

    public LEDStatusGenericResponse setColor(byte[] color) {
        mColor = color;
        return this;
    }

    public byte[] getColor() {
        return mColor;
    }

    public LEDStatusGenericResponse setState(byte[] state) {
        mState = state;
        return this;
    }

    public byte[] getState() {
        return mState;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Constructor
     *
     * @param internalId internal message id
     * @param message bytes describing the data for parsing
     */
    public LEDStatusGenericResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public LEDStatusGenericResponse() {
        super(-1);
    }

    /**
     * Parse response
     *
     * @param message response as array of bytes ready for parsing
     */
    public void parse ( byte[] message ) {
        // Field data starts after the 8-byte prologue
        final int prologueLength = 8;
        byte[] fieldBuffer = Arrays.copyOfRange(message, prologueLength, message.length);
        ByteBuffer bb = ByteBuffer.wrap(fieldBuffer);
        // For example, 0x00 0x01 0x05 sets mID to the single byte 0x05 and leaves the position at
        // the next length field. A length of zero gives an empty array.
        int mIDLength = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mID = new byte[mIDLength];
        for (int i = 0; i < mIDLength; i++) {
            mID[i] = bb.get();
        }
        // This length can only be read after mID is fully consumed, because mID's length fixes
        // where it starts.
        int mColorLength = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mColor = new byte[mColorLength];
        for (int i = 0; i < mColorLength; i++) {
            mColor[i] = bb.get();
        }
        // This is the last field; any bytes after it are ignored. Too few bytes make get throw
        // BufferUnderflowException.
        int mStateLength = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mState = new byte[mStateLength];
        for (int i = 0; i < mStateLength; i++) {
            mState[i] = bb.get();
        }
    }
}
