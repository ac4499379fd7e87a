package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * SettingEnum.TIME_WEIGHTED_AVERAGE with MessageType.SETTINGS_REQUEST_TYPE
 *
 */
public class TimeWeightedAverageRequest extends SettingsRequest {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TimeWeightedAverageRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TIME_WEIGHTED_AVERAGE;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;


    /**
     * Returns the id of SettingEnum.TIME_WEIGHTED_AVERAGE, the same id TimeWeightedAverageResponse
     * reports.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    @Override
    public byte[] toByteArray() {
        // This request has no payload fields, so the body is an empty array. The setting id,
        // request type and mRoute alone say what is asked.
        ByteBuffer buf = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
