package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.TRANSMIT_AUDIO_STATE with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class TransmitAudioStateResponse extends SettingsResponse {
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
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * One payload byte, turned into a Boolean by MessageUtility.byteToBoolean. It is null until
     * parse or setState runs.
     */
    private Boolean mState = null;  //[bytes:1]

    /**
     * Set the state for this response
     *
     * @param state the state value
     * @return a reference to this TransmitAudioStateResponse object
     */
    public TransmitAudioStateResponse setState(Boolean state) {
        mState = state;
        return this;
    }

    /**
     * Get the state for this response
     *
     * @return a state value
     */
    public Boolean getState() {
        return mState;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a TransmitAudioState response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public TransmitAudioStateResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty TransmitAudioState response message object
     */
    public TransmitAudioStateResponse() {
        // Passes -1 as the internal id. mState stays null until setState is called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte header. Input under 8 bytes throws ArrayIndexOutOfBoundsException, and
        // exactly 8 bytes throws BufferUnderflowException on the get.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // Only the first payload byte is read; later bytes are ignored.
        mState = MessageUtility.byteToBoolean(buffer.get());
    }
}
