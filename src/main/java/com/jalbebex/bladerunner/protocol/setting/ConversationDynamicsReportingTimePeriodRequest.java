/*
 * Builds the outbound request for the conversation dynamics reporting time period setting, which
 * carries no parameters of its own. toByteArray passes an empty payload, the setting id, the
 * request message type and the inherited route to MessageUtility.prepareMessage and returns the
 * bytes it produces.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class ConversationDynamicsReportingTimePeriodRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;

    public static final String TAG = ConversationDynamicsReportingTimePeriodRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    

    @Override
    public byte[] toByteArray() {
        // Zero bytes, because the setting id alone selects what is asked for, so
        // allocate(0).array() yields an empty array.
        final int size = 0;
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
