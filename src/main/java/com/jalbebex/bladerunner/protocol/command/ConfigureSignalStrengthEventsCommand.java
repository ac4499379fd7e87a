/*
 * Builds the fixed 11-byte perform-command message that configures signal strength event reporting
 * for one connection. Callers fill ten parameters through chaining setters: a connection id, six
 * Boolean flags, two one-byte settings and a 16-bit timeout. Then toByteArray writes them in a
 * fixed order into a buffer sized to fit exactly. It hands the payload to
 * MessageUtility.prepareMessage with the message id, the message type and the inherited mRoute.
 * The connection id is also the one field named in the identifier set built by the constructor.
 * Every Integer parameter must be set before serialising.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONFIGURE_SIGNAL_STRENGTH_EVENTS    Configures signal strength events reporting
 */
public class ConfigureSignalStrengthEventsCommand extends Command {
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureSignalStrengthEventsCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_SIGNAL_STRENGTH_EVENTS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 2054;
    public static final int ASSOCIATED_EVENT_ID = 2048;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    private HashSet<String> mIdentifiers;

    public ConfigureSignalStrengthEventsCommand()
    {
        // Initialize an empty hashset & members yielding from it.
        mIdentifiers = new HashSet<>();
        // Only the connection id is listed, spelled as its field name below; the flags and numeric
        // settings are not.
        mIdentifiers.add("mConnectionId");
    }

    // Parameters
    private Integer mConnectionId;

    public ConfigureSignalStrengthEventsCommand setConnectionId(Integer connectionId) {
        this.mConnectionId = connectionId;
        return this;
    }

    public Integer getConnectionId() {
        return this.mConnectionId;
    }

    // Parameters
    private Boolean mEnable;

    public ConfigureSignalStrengthEventsCommand setEnable(Boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public Boolean getEnable() {
        return this.mEnable;
    }

    // Parameters
    private Boolean mDononly;

    public ConfigureSignalStrengthEventsCommand setDononly(Boolean dononly) {
        this.mDononly = dononly;
        return this;
    }

    public Boolean getDononly() {
        return this.mDononly;
    }

    // Parameters
    private Boolean mTrend;

    public ConfigureSignalStrengthEventsCommand setTrend(Boolean trend) {
        this.mTrend = trend;
        return this;
    }

    public Boolean getTrend() {
        return this.mTrend;
    }

    // Parameters
    private Boolean mReportRssiAudio;

    public ConfigureSignalStrengthEventsCommand setReportRssiAudio(Boolean reportRssiAudio) {
        this.mReportRssiAudio = reportRssiAudio;
        return this;
    }

    public Boolean getReportRssiAudio() {
        return this.mReportRssiAudio;
    }

    // Parameters
    private Boolean mReportNearFarAudio;

    public ConfigureSignalStrengthEventsCommand setReportNearFarAudio(Boolean reportNearFarAudio) {
        this.mReportNearFarAudio = reportNearFarAudio;
        return this;
    }

    public Boolean getReportNearFarAudio() {
        return this.mReportNearFarAudio;
    }

    // Parameters
    private Boolean mReportNearFarToBase;

    public ConfigureSignalStrengthEventsCommand setReportNearFarToBase(Boolean reportNearFarToBase) {
        this.mReportNearFarToBase = reportNearFarToBase;
        return this;
    }

    public Boolean getReportNearFarToBase() {
        return this.mReportNearFarToBase;
    }

    // Parameters
    private Integer mSensitivity;

    public ConfigureSignalStrengthEventsCommand setSensitivity(Integer sensitivity) {
        this.mSensitivity = sensitivity;
        return this;
    }

    public Integer getSensitivity() {
        return this.mSensitivity;
    }

    // Parameters
    private Integer mNearThreshold;

    public ConfigureSignalStrengthEventsCommand setNearThreshold(Integer nearThreshold) {
        this.mNearThreshold = nearThreshold;
        return this;
    }

    public Integer getNearThreshold() {
        return this.mNearThreshold;
    }

    // Parameters
    private Integer mMaxTimeout;

    public ConfigureSignalStrengthEventsCommand setMaxTimeout(Integer maxTimeout) {
        this.mMaxTimeout = maxTimeout;
        return this;
    }

    public Integer getMaxTimeout() {
        return this.mMaxTimeout;
    }

    public HashSet<String> getIdentifier() {
        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 0;
        dataSize += Byte.BYTES; // mConnectionId
        // Six Boolean flags take one byte each, in the order they are written below.
        dataSize += 6*Byte.BYTES; // mEnable,mDononly,mTrend,mReportRssiAudio,mReportNearFarAudio,mReportNearFarToBase
        dataSize += Byte.BYTES; // mSensitivity
        dataSize += Byte.BYTES; // mNearThreshold
        // Total payload is 1 + 6 + 1 + 1 + 2 = 11 bytes. The buffer is exactly full after the last
        // put, so adding a field means updating both this sum and the writes.
        dataSize += (Short.SIZE)/Byte.SIZE; // mMaxTimeout

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // Unboxing a null connection id, sensitivity, near threshold or timeout throws
        // NullPointerException, so those setters must run first. Values wider than a byte keep
        // only their low 8 bits, so 300 becomes 0x2C.
        buffer.put((byte)(mConnectionId & 0xFF));
        // The order of these puts is the wire order: enable sits at offset 1 and the
        // near-far-to-base flag at offset 6, each converted by MessageUtility.booleanToByte.
        buffer.put(MessageUtility.booleanToByte(mEnable));
        buffer.put(MessageUtility.booleanToByte(mDononly));
        buffer.put(MessageUtility.booleanToByte(mTrend));
        buffer.put(MessageUtility.booleanToByte(mReportRssiAudio));
        buffer.put(MessageUtility.booleanToByte(mReportNearFarAudio));
        buffer.put(MessageUtility.booleanToByte(mReportNearFarToBase));
        // Sensitivity sits at offset 7 and the near threshold at offset 8, each masked to one
        // byte.
        buffer.put((byte)(mSensitivity & 0xFF));
        buffer.put((byte)(mNearThreshold & 0xFF));
        // The timeout is written big-endian at offsets 9 and 10, so 300 (0x012C) goes out as 01
        // 2C, while 70000 (0x11170) would keep only 0x1170.
        buffer.putShort((short)(mMaxTimeout & 0xFFFF));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
