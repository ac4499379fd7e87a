/*
 * Decodes a reply carrying month, day and year values in a fixed layout after an eight-byte
 * prologue: two bytes, two bytes, then four bytes, all high byte first. The parsing constructor
 * fills the three fields at once. The no-argument constructor leaves them null so the chaining
 * setters can set them. There is no length prefix, so the body must hold at least eight bytes
 * after the prologue or a read throws BufferUnderflowException.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LastDateConnectedResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LastDateConnectedRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LAST_DATE_CONNECTED;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private Integer mMonth;
    private Integer mDay;
    private Long mYear;

    public LastDateConnectedResponse setMonth(Integer month) {
        mMonth = month;
        return this;
    }

    public Integer getMonth() {
        return mMonth;
    }

    public LastDateConnectedResponse setDay(Integer day) {
        mDay = day;
        return this;
    }

    public Integer getDay() {
        return mDay;
    }

    public LastDateConnectedResponse setYear(Long year) {
        mYear = year;
        return this;
    }

    public Long getYear() {
        return mYear;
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
    public LastDateConnectedResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public LastDateConnectedResponse() {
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
        // Month and day are masked byte pairs in the range 0 to 65535; 0x00 0x0C gives 12.
        mMonth = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mDay = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        // Four bytes are combined high to low, so 0x00 0x00 0x01 0x00 gives 256. The long result
        // is boxed as a Long.
        mYear = (long) ((bb.get() & 0xFF) << 24) | (bb.get() & 0xFF) << 16 | (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
    }
}
