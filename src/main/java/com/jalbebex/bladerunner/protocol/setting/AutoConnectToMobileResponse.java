/*
 * Holds the reply for the auto-connect-to-mobile setting as one Boolean. The two-argument
 * constructor decodes it right away through parse. The no-argument constructor passes internal id
 * -1 and leaves the value null until setAutoConnect or parse fills it.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class AutoConnectToMobileResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;

    public static final String TAG = AutoConnectToMobileRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.AUTO_CONNECT_TO_MOBILE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Boolean mAutoConnect;

    public AutoConnectToMobileResponse setAutoConnect(final Boolean autoConnect) {
        mAutoConnect = autoConnect;
        return this;
    }

    public Boolean getAutoConnect() {
        return mAutoConnect;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public AutoConnectToMobileResponse(final int internalId, final byte[] message) {
        super(internalId);
        parse(message);
    }

    public AutoConnectToMobileResponse() {
        super(-1);
    }

    public void parse(final byte[] message) {
        // payload starts after the first 8 bytes
        int start = 8;
        // Only the first payload byte matters; it goes through MessageUtility.byteToBoolean. An
        // empty payload makes get() throw BufferUnderflowException, and a frame shorter than 8
        // bytes makes copyOfRange throw.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        mAutoConnect = MessageUtility.byteToBoolean(byteBuffer.get());
    }

}
