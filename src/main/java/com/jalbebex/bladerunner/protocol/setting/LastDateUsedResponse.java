/*
 * Decodes a reply holding month, day and year values from a fixed eight-byte body that follows an
 * eight-byte prologue. The values are read as two-byte month, two-byte day and four-byte year,
 * each high byte first. Constructing with a message parses it at once. The no-argument constructor
 * leaves the fields null for the chaining setters to fill.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class LastDateUsedResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    public static final String TAG = LastDateUsedRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.LAST_DATE_USED;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private Integer mMonth;
    private Integer mDay;
    private Long mYear;

    public LastDateUsedResponse setMonth(Integer month) {
        mMonth = month;
        return this;
    }

    public Integer getMonth() {
        return mMonth;
    }

    public LastDateUsedResponse setDay(Integer day) {
        mDay = day;
        return this;
    }

    public Integer getDay() {
        return mDay;
    }

    public LastDateUsedResponse setYear(Long year) {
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
    public LastDateUsedResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public LastDateUsedResponse() {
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
        // Each pair is masked before shifting, so both values range from 0 to 65535; 0x00 0x1F
        // gives 31.
        mMonth = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mDay = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        // The year takes the next four bytes, high to low: 0x00 0x00 0x02 0x01 gives 513. A body
        // cut short before these bytes makes get throw BufferUnderflowException.
        mYear = (long) ((bb.get() & 0xFF) << 24) | (bb.get() & 0xFF) << 16 | (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
    }
}
