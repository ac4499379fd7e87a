/*
 * Holds the ringtone bytes a device reports. It is either parsed from a raw success message by the
 * two-argument constructor, or filled with setRingTones after the no-argument one. Parsing skips
 * an 8-byte header, reads a 16-bit big-endian count and copies that many bytes, one per ringtone
 * entry.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RingtonesResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = RingtonesRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.RINGTONES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private byte[] mRingTones;

    public RingtonesResponse setRingTones(byte[] ringTones) {
        this.mRingTones = ringTones;
        return this;
    }

    public byte[] getRingTones() {
        return mRingTones;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * SettingEnum.resolveSettingsResponse calls this reflectively with request id -1. A message
     * too short for its count makes parse throw, and that caller receives the exception wrapped in
     * an InvocationTargetException.
     */
    public RingtonesResponse(int requestId, byte[] message) {
        super(requestId);
        parse(message);
    }

    public RingtonesResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // payload starts after the 8-byte header
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // Masking keeps the count unsigned, from 0 to 65535. For the payload 00 02 05 07 the count
        // is 2 and the ringtones are 05 and 07; any trailing bytes are ignored.
        int toneCount = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
        mRingTones = new byte[toneCount];
        for (int toneIndex = 0; toneIndex < toneCount; toneIndex++) {
            mRingTones[toneIndex] = buffer.get();
        }
    }
}
