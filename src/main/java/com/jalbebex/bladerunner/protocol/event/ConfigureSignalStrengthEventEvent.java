/*
 * Decodes a signal-strength configuration event: a connection id, six on/off flags, two
 * single-byte tuning values and a two-byte timeout, read in that fixed order from the payload. The
 * byte-array constructor runs parse immediately, while the empty constructor leaves every field
 * null until the chained setters fill it. Flags go through MessageUtility.byteToBoolean, and
 * numeric fields are signed reads from a big-endian ByteBuffer.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConfigureSignalStrengthEventEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureSignalStrengthEventEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_SIGNAL_STRENGTH_EVENT;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Every field is a boxed type, so an instance built with the empty constructor reports null
     * for anything not yet set.
     */
    private Integer mConnectionId;
    private Boolean mEnable;
    private Boolean mDononly;
    private Boolean mTrend;
    private Boolean mReportRssiAudio;
    private Boolean mReportNearFarAudio;
    private Boolean mReportNearFarToBase;
    private Integer mSensitivity;
    private Integer mNearThreshold;
    private Integer mMaxTimeout;
    
    /**
     * Each setter returns this, so a full configuration can be built in one chained expression.
     */
    public ConfigureSignalStrengthEventEvent setConnectionId(Integer connectionId)
    {
        mConnectionId = connectionId;
        return this;
    }
    public Integer getConnectionId()
    {
        return mConnectionId;
    }
    
    public ConfigureSignalStrengthEventEvent setEnable(Boolean enable)
    {
        mEnable = enable;
        return this;
    }
    public Boolean getEnable()
    {
        return mEnable;
    }
    
    public ConfigureSignalStrengthEventEvent setDononly(Boolean dononly)
    {
        mDononly = dononly;
        return this;
    }
    public Boolean getDononly()
    {
        return mDononly;
    }
    
    public ConfigureSignalStrengthEventEvent setTrend(Boolean trend)
    {
        mTrend = trend;
        return this;
    }
    public Boolean getTrend()
    {
        return mTrend;
    }
    
    public ConfigureSignalStrengthEventEvent setReportRssiAudio(Boolean reportRssiAudio)
    {
        mReportRssiAudio = reportRssiAudio;
        return this;
    }
    public Boolean getReportRssiAudio()
    {
        return mReportRssiAudio;
    }
    
    public ConfigureSignalStrengthEventEvent setReportNearFarAudio(Boolean reportNearFarAudio)
    {
        mReportNearFarAudio = reportNearFarAudio;
        return this;
    }
    public Boolean getReportNearFarAudio()
    {
        return mReportNearFarAudio;
    }
    
    public ConfigureSignalStrengthEventEvent setReportNearFarToBase(Boolean reportNearFarToBase)
    {
        mReportNearFarToBase = reportNearFarToBase;
        return this;
    }
    public Boolean getReportNearFarToBase()
    {
        return mReportNearFarToBase;
    }
    
    public ConfigureSignalStrengthEventEvent setSensitivity(Integer sensitivity)
    {
        mSensitivity = sensitivity;
        return this;
    }
    public Integer getSensitivity()
    {
        return mSensitivity;
    }
    
    public ConfigureSignalStrengthEventEvent setNearThreshold(Integer nearThreshold)
    {
        mNearThreshold = nearThreshold;
        return this;
    }
    public Integer getNearThreshold()
    {
        return mNearThreshold;
    }
    
    public ConfigureSignalStrengthEventEvent setMaxTimeout(Integer maxTimeout)
    {
        mMaxTimeout = maxTimeout;
        return this;
    }
    public Integer getMaxTimeout()
    {
        return mMaxTimeout;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConfigureSignalStrengthEventEvent(byte[] message) {
        parse(message);
    }
    
    public ConfigureSignalStrengthEventEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // Fields start at message byte 8. The message must reach at least byte 18, or a read
        // throws BufferUnderflowException.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // Each read advances the buffer's position, so the order of these lines is the wire
        // layout: byte 8 is the connection id, bytes 9 to 14 are the six flags, 15 is sensitivity
        // and 16 is near threshold. Reordering them shifts every later field.
        mConnectionId = (int) bb.get();
        mEnable = MessageUtility.byteToBoolean(bb.get());
        mDononly = MessageUtility.byteToBoolean(bb.get());
        mTrend = MessageUtility.byteToBoolean(bb.get());
        mReportRssiAudio = MessageUtility.byteToBoolean(bb.get());
        mReportNearFarAudio = MessageUtility.byteToBoolean(bb.get());
        mReportNearFarToBase = MessageUtility.byteToBoolean(bb.get());
        mSensitivity = (int) bb.get();
        mNearThreshold = (int) bb.get();
        // getShort reads two bytes big-endian (ByteBuffer's default order) as a signed value: 0x01
        // 0xF4 gives 500, while 0x80 0x00 gives -32768.
        mMaxTimeout = (int) bb.getShort();
    }
}
