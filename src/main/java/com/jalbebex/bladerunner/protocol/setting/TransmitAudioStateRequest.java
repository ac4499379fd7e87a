package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

/**
 * SettingEnum.TRANSMIT_AUDIO_STATE with MessageType.SETTINGS_REQUEST_TYPE
 *
 */
public class TransmitAudioStateRequest extends SettingsRequest {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = TransmitAudioStateRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.TRANSMIT_AUDIO_STATE;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;


    /**
     * Returns the SettingEnum.TRANSMIT_AUDIO_STATE id, which TransmitAudioStateResponse also uses.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    @Override
    public byte[] toByteArray() {
        // The request body is empty; only the setting id, request type and mRoute are sent.
        ByteBuffer buf = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buf.array(), mRoute);
    }

}
