/*
 * Decodes the reply to the device status capabilities request into an array of supported status
 * ids. The two-argument constructor parses received bytes at once, while the no-argument
 * constructor and the chained setter build an instance by hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceStatusCapabilitiesResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = DeviceStatusCapabilitiesRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_STATUS_CAPABILITIES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Each element is an unsigned 16-bit id from 0 to 65535.
     */
    private int[] mSupportedDeviceStatusIDs;

    public DeviceStatusCapabilitiesResponse setSupportedDeviceStatusIDs(int[] supportedDeviceStatusIDs) {
        mSupportedDeviceStatusIDs = supportedDeviceStatusIDs;
        
        return this;
    }

    public int[] getSupportedDeviceStatusIDs() {return mSupportedDeviceStatusIDs;}

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    public DeviceStatusCapabilitiesResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public DeviceStatusCapabilitiesResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        // Skips the first 8 bytes of input, so the count is read from the start of the payload.
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // A 16-bit big-endian count comes first and sizes the array, and a count of 0 gives an
        // empty array.
        int mSupportedDeviceStatusIDsLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        mSupportedDeviceStatusIDs = new int[mSupportedDeviceStatusIDsLength];
        // Each id takes two payload bytes, so the payload is 2 + 2 × count bytes; for example, 00
        // 02 00 05 01 00 yields [5, 256]. A short payload throws BufferUnderflowException.
        for (int i = 0; i < mSupportedDeviceStatusIDsLength; i++) {
            mSupportedDeviceStatusIDs[i] = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        }
    }
}
