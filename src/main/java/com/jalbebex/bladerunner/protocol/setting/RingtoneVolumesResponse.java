/*
 * Holds the ringtone volumes a device reports. It is either parsed from a raw success message by
 * the two-argument constructor, or filled with setVolumes after the no-argument one. Parsing skips
 * an 8-byte header, reads a 16-bit big-endian count and copies that many bytes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class RingtoneVolumesResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = RingtoneVolumesRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.RINGTONE_VOLUMES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private byte[] mVolumes;

    public RingtoneVolumesResponse setVolumes(byte[] volumes) {
        this.mVolumes = volumes;
        return this;
    }

    public byte[] getVolumes() {
        return mVolumes;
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
    public RingtoneVolumesResponse(int requestId, byte[] message) {
        super(requestId);
        parse(message);
    }

    public RingtoneVolumesResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // payload starts after the 8-byte header
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // Masking keeps the count unsigned, from 0 to 65535. For the payload 00 03 0A 0B 0C the
        // count is 3 and the volumes are 0A, 0B, 0C; any trailing bytes are ignored.
        int volumesCount = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
        mVolumes = new byte[volumesCount];
        for (int index = 0; index < volumesCount; index++) {
            mVolumes[index] = buffer.get();
        }
    }
}
