/*
 * Holds the reply to a bandwidths request as a raw byte array whose length travels in the payload
 * itself. The frame constructor decodes it through parse. The no-argument constructor uses
 * internal id -1 and leaves the array null until setBandwidths or parse sets it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BandwidthsResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = BandwidthsRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.BANDWIDTHS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private byte[] mBandwidths;

    public BandwidthsResponse setBandwidths(final byte[] bandwidths) {
        mBandwidths = bandwidths;
        return this;
    }

    public byte[] getBandwidths() {
        return mBandwidths;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public BandwidthsResponse(final int internalId, final byte[] message) {
        super(internalId);
        parse(message);
    }

    public BandwidthsResponse() {
        super(-1);
    }

    public void parse(final byte[] message) {
        // payload starts after the first 8 bytes
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // The length is two bytes, high byte first, each masked so it does not sign-extend. For
        // example, bytes 0x01 0x02 give 258, and the range is 0 to 65535. Zero yields an empty
        // array.
        int mBandwidthsLength = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        mBandwidths = new byte[mBandwidthsLength];
        // Each get() consumes one byte. If the payload holds fewer bytes than the length says,
        // BufferUnderflowException is thrown, and mBandwidths is left allocated but only partly
        // filled.
        for (int i = 0; i < mBandwidthsLength; i++) {
            mBandwidths[i] = byteBuffer.get();
        }
    }

}
