/*
 * Holds the decoded reply to a headset call status query: a device count, a connection id, a state
 * and a number string. The two-argument constructor hands the internal id to the parent and parses
 * the message at once. The no-argument constructor leaves every field null so the chaining setters
 * can fill it. parse skips an eight-byte prologue and reads the fields in a fixed order from a
 * big-endian ByteBuffer, so each read starts where the previous one stopped.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class HeadsetCallStatusResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    public static final String TAG = HeadsetCallStatusRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.HEADSET_CALL_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private Integer mNumberOfDevices;
    private Integer mConnectionId;
    private Integer mState;
    private String mNumber;

    public HeadsetCallStatusResponse setNumberOfDevices(Integer numberOfDevices) {
        mNumberOfDevices = numberOfDevices;
        return this;
    }

    public Integer getNumberOfDevices() {
        return mNumberOfDevices;
    }

    public HeadsetCallStatusResponse setConnectionId(Integer connectionId) {
        mConnectionId = connectionId;
        return this;
    }

    public Integer getConnectionId() {
        return mConnectionId;
    }

    public HeadsetCallStatusResponse setState(Integer state) {
        mState = state;
        return this;
    }

    public Integer getState() {
        return mState;
    }

    public HeadsetCallStatusResponse setNumber(String number) {
        mNumber = number;
        return this;
    }

    public String getNumber() {
        return mNumber;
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
    public HeadsetCallStatusResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public HeadsetCallStatusResponse() {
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
        // A message shorter than the eight-byte prologue makes copyOfRange throw before any field
        // is read.
        byte[] fieldBuffer = Arrays.copyOfRange(message, prologueLength, message.length);
        ByteBuffer bb = ByteBuffer.wrap(fieldBuffer);
        // Two bytes, high byte first. Masking with 0xFF stops sign extension, so 0x01 0x2C gives
        // 300 and the range is 0 to 65535.
        mNumberOfDevices = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        // These single bytes are cast without masking, so they keep their sign and range from -128
        // to 127.
        mConnectionId = (int) bb.get();
        mState = (int) bb.get();
        // The length counts chars, not bytes. getChar reads two big-endian bytes per char, so a
        // length of 3 uses six more bytes. If fewer bytes remain, it throws
        // BufferUnderflowException.
        int mNumberLength = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        StringBuffer mNumberStringBuffer = new StringBuffer();
        for (int i = 0; i < mNumberLength; i++) {
            mNumberStringBuffer.append(bb.getChar());
        }
        mNumber = mNumberStringBuffer.toString();
    }
}
