/*
 * Decodes the mute-off VP reply, a single flag: parse skips the first 8 bytes and converts the
 * next byte with MessageUtility.byteToBoolean into mEnable, which getEnable exposes. The
 * no-argument constructor leaves the flag null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetMuteOffVPResponse extends SettingsResponse {
    public static final String TAG = GetMuteOffVPRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_MUTE_OFF_VP;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // Enable
    private Boolean mEnable;

    public GetMuteOffVPResponse setEnable(final Boolean enable) {
        mEnable = enable;

        return this;
    }

    public Boolean getEnable() {
        return mEnable;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetMuteOffVPResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public GetMuteOffVPResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        final int SERIAL_POSITION = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, SERIAL_POSITION, message.length));

        // Only the byte at offset 8 is read, and later bytes are ignored; a message of exactly 8
        // bytes makes get throw BufferUnderflowException.
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
