/*
 * Holds the reply to a battery info request: level, number of levels, charging flag, minutes of
 * talk time, and whether that talk time is a high estimate. parse decodes them in that fixed order
 * from a payload of at least 6 bytes when the frame constructor is used. The no-argument
 * constructor passes internal id -1 and leaves all five fields null until the chained setters fill
 * them.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BatteryInfoResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = BatteryInfoRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.BATTERY_INFO;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Integer mLevel;
    private Integer mNumLevels;
    private Boolean mCharging;
    private Integer mMinutesOfTalkTime;
    private Boolean mTalkTimeIsHighEstimate;

    public BatteryInfoResponse setLevel(final Integer level) {
        mLevel = level;
        return this;
    }

    public Integer getLevel() {
        return mLevel;
    }

    public BatteryInfoResponse setNumLevels(final Integer numLevels) {
        mNumLevels = numLevels;
        return this;
    }

    public Integer getNumLevels() {
        return mNumLevels;
    }

    public BatteryInfoResponse setCharging(final Boolean charging) {
        mCharging = charging;
        return this;
    }

    public Boolean getCharging() {
        return mCharging;
    }

    public BatteryInfoResponse setMinutesOfTalkTime(final Integer minutesOfTalkTime) {
        mMinutesOfTalkTime = minutesOfTalkTime;
        return this;
    }

    public Integer getMinutesOfTalkTime() {
        return mMinutesOfTalkTime;
    }

    public BatteryInfoResponse setTalkTimeIsHighEstimate(final Boolean talkTimeIsHighEstimate) {
        mTalkTimeIsHighEstimate = talkTimeIsHighEstimate;
        return this;
    }

    public Boolean getTalkTimeIsHighEstimate() {
        return mTalkTimeIsHighEstimate;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public BatteryInfoResponse(final int internalId, final byte[] message) {
        super(internalId);
        parse(message);
    }

    public BatteryInfoResponse() {
        super(-1);
    }

    public void parse(final byte[] message) {
        // payload starts after the first 8 bytes
        int start = 8;
        // Fewer than 6 payload bytes make a later get() throw BufferUnderflowException, and a
        // frame under 8 bytes makes copyOfRange throw. Bytes after the sixth are ignored.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // Plain casts sign-extend, so a byte of 0x80 or above gives a negative level or level
        // count; for example, 0xFF gives -1.
        mLevel = (int)byteBuffer.get();
        mNumLevels = (int)byteBuffer.get();
        // The third byte becomes the charging flag through MessageUtility.byteToBoolean.
        mCharging = MessageUtility.byteToBoolean(byteBuffer.get());
        // Talk time spans two bytes, high byte first, each masked to 0-255. For example, bytes
        // 0x01 0x2C give 256 + 44 = 300 minutes, and the range is 0 to 65535.
        mMinutesOfTalkTime = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        // The sixth and last byte read is the high-estimate flag.
        mTalkTimeIsHighEstimate = MessageUtility.byteToBoolean(byteBuffer.get());
    }

}
