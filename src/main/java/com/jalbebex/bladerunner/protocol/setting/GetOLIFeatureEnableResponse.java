/*
 * Decodes the OLI feature-enable reply: parse skips the first 8 bytes and keeps the next byte as
 * an Integer rather than a boolean, so values other than 0 and 1 are kept as they are. The
 * no-argument constructor leaves the value null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetOLIFeatureEnableResponse extends SettingsResponse {
    public static final String TAG = GetOLIFeatureEnableRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_OLI_FEATURE_ENABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // OLI Enable
    private Integer mOLIEnable;

    public GetOLIFeatureEnableResponse setOLIEnable(final Integer oLIEnable) {
        mOLIEnable = oLIEnable;

        return this;
    }

    public Integer getOLIEnable() {
        return mOLIEnable;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetOLIFeatureEnableResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public GetOLIFeatureEnableResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        final int SERIAL_POSITION = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, SERIAL_POSITION, message.length));

        // This is a sign-extended byte read: 0x01 gives 1 and 0xFF gives -1. A message with
        // nothing past offset 8 makes get throw BufferUnderflowException.
        mOLIEnable = (int) byteBuffer.get();
    }
}
