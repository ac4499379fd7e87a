/*
 * Decodes the reply to a signal strength configuration request into a connection id, six flags,
 * two one-byte settings and a two-byte timeout. The constructor that takes a message calls parse
 * at once. The no-argument constructor passes -1 as the internal id and leaves every field null
 * until parse or the chained setters fill it. parse reads the fields in wire order from a copy of
 * the message that starts at byte 8, so moving any read shifts every field after it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Signal Strength Configuration (Response)
 */
public class SignalStrengthConfigurationResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SignalStrengthConfigurationRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SIGNAL_STRENGTH_CONFIGURATION;
    public static final com.jalbebex.bladerunner.protocol.MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //
    // Setters & Getters
    //
    private Integer mConnectionId;

    public SignalStrengthConfigurationResponse setConnectionId(Integer connectionId) {
        this.mConnectionId = connectionId;
        return this;
    }

    public Integer getConnectionId() { return this.mConnectionId; }

    private Boolean mEnable;

    public SignalStrengthConfigurationResponse setEnable(Boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public Boolean getEnable() { return this.mEnable; }

    private Boolean mDononly;

    public SignalStrengthConfigurationResponse setDononly(Boolean dononly) {
        this.mDononly = dononly;
        return this;
    }

    public Boolean getDononly() { return this.mDononly; }

    private Boolean mTrend;

    public SignalStrengthConfigurationResponse setTrend(Boolean trend) {
        this.mTrend = trend;
        return this;
    }

    public Boolean getTrend() { return this.mTrend; }

    private Boolean mReportRssiAudio;

    public SignalStrengthConfigurationResponse setReportRssiAudio(Boolean reportRssiAudio) {
        this.mReportRssiAudio = reportRssiAudio;
        return this;
    }

    public Boolean getReportRssiAudio() { return this.mReportRssiAudio; }

    private Boolean mReportNearFarAudio;

    public SignalStrengthConfigurationResponse setReportNearFarAudio(Boolean reportNearFarAudio) {
        this.mReportNearFarAudio = reportNearFarAudio;
        return this;
    }

    public Boolean getReportNearFarAudio() { return this.mReportNearFarAudio; }

    private Boolean mReportNearFarToBase;

    public SignalStrengthConfigurationResponse setReportNearFarToBase(Boolean reportNearFarToBase) {
        this.mReportNearFarToBase = reportNearFarToBase;
        return this;
    }

    public Boolean getReportNearFarToBase() { return this.mReportNearFarToBase; }

    private Integer mSensitivity;

    public SignalStrengthConfigurationResponse setSensitivity(Integer sensitivity) {
        this.mSensitivity = sensitivity;
        return this;
    }

    public Integer getSensitivity() { return this.mSensitivity; }

    private Integer mNearThreshold;

    public SignalStrengthConfigurationResponse setNearThreshold(Integer nearThreshold) {
        this.mNearThreshold = nearThreshold;
        return this;
    }

    public Integer getNearThreshold() { return this.mNearThreshold; }

    private Integer mMaxTimeout;

    public SignalStrengthConfigurationResponse setMaxTimeout(Integer maxTimeout) {
        this.mMaxTimeout = maxTimeout;
        return this;
    }

    public Integer getMaxTimeout() { return this.mMaxTimeout; }

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    /**
     * Parses immediately, so a short or malformed message makes construction itself throw.
     */
    public SignalStrengthConfigurationResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public SignalStrengthConfigurationResponse() { super(-1); }

    /**
     * The payload after the 8 skipped bytes is 12 bytes long: connection id, enable, dononly,
     * trend, RSSI audio, near/far audio, near/far to base, sensitivity, near threshold, then a
     * two-byte timeout. A message under 8 bytes makes copyOfRange throw, and one under 20 bytes
     * makes a later read throw BufferUnderflowException.
     */
    public void parse(byte[] message) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // The byte is signed when cast, so 0xC8 becomes -56 rather than 200; the same holds for
        // sensitivity and near threshold.
        mConnectionId = (int) byteBuffer.get();
        // Each flag takes exactly one byte and is turned into a Boolean by
        // MessageUtility.byteToBoolean.
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
        mDononly = MessageUtility.byteToBoolean(byteBuffer.get());
        mTrend = MessageUtility.byteToBoolean(byteBuffer.get());
        mReportRssiAudio = MessageUtility.byteToBoolean(byteBuffer.get());
        mReportNearFarAudio = MessageUtility.byteToBoolean(byteBuffer.get());
        mReportNearFarToBase = MessageUtility.byteToBoolean(byteBuffer.get());
        mSensitivity = (int) byteBuffer.get();
        mNearThreshold = (int) byteBuffer.get();
        // getShort reads big-endian and signed, so bytes 0x01 0x2C give 300, but 0xFF 0xFF give -1
        // rather than 65535.
        mMaxTimeout = (int) byteBuffer.getShort();
    }
}
