/*
 * Decodes a settings reply that reports one mute flag as a Boolean. The payload constructor hands
 * the bytes to parse, which skips the first eight bytes and converts the following byte with
 * MessageUtility.byteToBoolean into mState. The no-argument constructor leaves mState null until
 * setState is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MicrophoneMuteStateResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = MicrophoneMuteStateRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.MICROPHONE_MUTE_STATE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Boolean mState;

    
    public MicrophoneMuteStateResponse setState(Boolean param) {
        mState = param;
        return this;
    }
    

    public Boolean getState() {
        return mState;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public MicrophoneMuteStateResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public MicrophoneMuteStateResponse() {
        super(-1);
    }


    public void parse(byte[] message) {

        // Reading starts at index 8. A message of eight bytes or fewer fails: copyOfRange throws
        // when the message is shorter than the offset, and get() throws BufferUnderflowException
        // when nothing follows it.
        int offset = 8;

        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        
        /* State */
        mState = MessageUtility.byteToBoolean(outputBuffer.get());
            
        
    }
}
