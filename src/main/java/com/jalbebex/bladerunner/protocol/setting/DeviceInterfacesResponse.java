/*
 * Decodes the reply to the device interfaces request, a length-prefixed byte block whose contents
 * are stored without interpretation. The two-argument constructor parses received bytes
 * immediately, while the no-argument constructor and the chained setter let callers build one by
 * hand.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceInterfacesResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = DeviceInterfacesRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.DEVICE_INTERFACES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private byte[] mInterfacesAndRingTones;

    public DeviceInterfacesResponse setInterfacesAndRingTones(byte[] interfacesAndRingTones) {
        mInterfacesAndRingTones = interfacesAndRingTones;
        
        return this;
    }

    public byte[] getInterfacesAndRingTones() {return mInterfacesAndRingTones;}

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    public DeviceInterfacesResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public DeviceInterfacesResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // The first two payload bytes give the block length as an unsigned big-endian 16-bit
        // number, so 00 03 means three bytes follow, and 0 leaves an empty array.
        int mInterfacesAndRingTonesLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        mInterfacesAndRingTones = new byte[mInterfacesAndRingTonesLength];
        // Copies exactly that many bytes. If fewer remain, BufferUnderflowException is thrown, and
        // bytes beyond the count are ignored.
        for (int i = 0; i < mInterfacesAndRingTonesLength; i++) {
            mInterfacesAndRingTones[i] =  byteBuffer.get();
        }
    }
}
