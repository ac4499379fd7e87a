/*
 * Decodes the reply to the current signal strength request into three small integers: the
 * connection id, the strength and a near/far value. The two-argument constructor parses received
 * bytes at once, while the no-argument constructor plus the chained setters build an instance by
 * hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CurrentSignalStrengthResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = CurrentSignalStrengthRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.CURRENT_SIGNAL_STRENGTH;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Integer mConnectionId;
    private Integer mStrength;
    private Integer mNearFar;

    public CurrentSignalStrengthResponse setConnectionId(Integer connectionId) {
        mConnectionId = connectionId;
        
        return this;
    }

    public Integer getConnectionId() {return mConnectionId;}

    public CurrentSignalStrengthResponse setStrength(Integer strength) {
        mStrength = strength;
        
        return this;
    }

    public Integer getStrength() {return mStrength;}

    public CurrentSignalStrengthResponse setNearFar(Integer nearFar) {
        mNearFar = nearFar;
        
        return this;
    }

    public Integer getNearFar() {return mNearFar;}

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    /**
     * Stores the internal id through the superclass, then fills the fields from input, so
     * malformed input makes construction fail with whatever parse throws.
     */
    public CurrentSignalStrengthResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public CurrentSignalStrengthResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        // Skips the first 8 bytes of input, and the three payload bytes follow immediately.
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // Each byte is read as a signed value, so 0x05 becomes 5 but 0xFF becomes -1. Fields are
        // read in wire order (connection id, strength, near/far), and a payload under three bytes
        // throws BufferUnderflowException.
        mConnectionId = (int) byteBuffer.get();
        mStrength = (int) byteBuffer.get();
        mNearFar = (int) byteBuffer.get();
    }
}
