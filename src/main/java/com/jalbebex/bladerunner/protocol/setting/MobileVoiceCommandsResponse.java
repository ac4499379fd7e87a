/*
 * Decodes a settings reply that carries one voice-command flag. Parse skips the first eight bytes
 * and converts the next byte into mMobileVoiceCommands with MessageUtility.byteToBoolean. The
 * payload constructor runs parse immediately, and the no-argument constructor leaves the field
 * null until the chaining setter stores a value.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MobileVoiceCommandsResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = MobileVoiceCommandsRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.MOBILE_VOICE_COMMANDS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    private Boolean mMobileVoiceCommands;

    
    public MobileVoiceCommandsResponse setMobileVoiceCommands(Boolean param) {
        mMobileVoiceCommands = param;
        return this;
    }
    

    public Boolean getMobileVoiceCommands() {
        return mMobileVoiceCommands;
    }
    


    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    public MobileVoiceCommandsResponse(int messageId, byte[] messagePayload) {
        super(messageId);
        parse(messagePayload);
    }


    public MobileVoiceCommandsResponse() {
        super(-1);
    }


    /**
     * Parse is public, so a second call on the same object replaces the stored flag with one read
     * from the new message.
     */
    public void parse(byte[] message) {

        // Only one byte at index 8 is read and anything after it is ignored. A message of eight
        // bytes or fewer throws, either from copyOfRange or as BufferUnderflowException from
        // get().
        int offset = 8;

        ByteBuffer outputBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

        
        /* Mobile Voice Commands */
        mMobileVoiceCommands = MessageUtility.byteToBoolean(outputBuffer.get());
            
        
    }
}
