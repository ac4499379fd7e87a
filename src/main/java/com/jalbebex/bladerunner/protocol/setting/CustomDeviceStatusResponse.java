/*
 * Decodes the reply to the custom device status request, a length-prefixed block of raw bytes kept
 * without interpretation. Instances come either from received bytes through the two-argument
 * constructor, which parses immediately, or from the no-argument constructor and the chained
 * setter.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CustomDeviceStatusResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = CustomDeviceStatusRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.CUSTOM_DEVICE_STATUS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * The setter stores and the getter returns this same array reference.
     */
    private byte[] mDeviceCustomStatusData;

    public CustomDeviceStatusResponse setDeviceCustomStatusData(byte[] deviceCustomStatusData) {
        mDeviceCustomStatusData = deviceCustomStatusData;
        
        return this;
    }

    public byte[] getDeviceCustomStatusData() {return mDeviceCustomStatusData;}

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    public CustomDeviceStatusResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public CustomDeviceStatusResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // A 16-bit unsigned big-endian count precedes the data, so bytes 01 02 mean 258 data
        // bytes. The count ranges from 0 to 65535, and 0 yields an empty array.
        int mDeviceCustomStatusDataLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        mDeviceCustomStatusData = new byte[mDeviceCustomStatusDataLength];
        // Copies exactly count bytes. A payload shorter than the count throws
        // BufferUnderflowException, and any bytes after the block are ignored.
        for (int i = 0; i < mDeviceCustomStatusDataLength; i++) {
            mDeviceCustomStatusData[i] =  byteBuffer.get();
        }
    }
}
