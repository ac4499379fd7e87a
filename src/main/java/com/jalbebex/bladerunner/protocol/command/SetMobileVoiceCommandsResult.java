/*
 * Keeps the mobile voice commands flag from a perform-command reply. The (id, payload) constructor
 * hands the bytes to parse, which drops the first 8 bytes and converts the next one with
 * MessageUtility.byteToBoolean. Code that builds a result by hand uses the no-argument constructor
 * and then the setter, which returns this for chaining.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetMobileVoiceCommandsResult extends CommandResult {
    public static final String TAG = SetMobileVoiceCommandsCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_MOBILE_VOICE_COMMANDS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    /**
     * Remains null when the no-argument constructor is used and no setter has run.
     */
    private Boolean mMobileVoiceCommands;

    public SetMobileVoiceCommandsResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    /**
     * Passes -1 as the id because there is no received message behind this result.
     */
    public SetMobileVoiceCommandsResult() {
        super(-1);
    }
  
    /**
     * @param mobileVoiceCommands the mobileVoiceCommands to set
     * @return the instance of this result for method chaining
     */
    public SetMobileVoiceCommandsResult setMobileVoiceCommands(Boolean mobileVoiceCommands) {
        mMobileVoiceCommands = mobileVoiceCommands;
        return this;
    }

    /**
     * @return the mobileVoiceCommands
     */
    public Boolean getMobileVoiceCommands() {
        return mMobileVoiceCommands;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    @Override
    public void parse(byte[] payload) {
        // the value starts after the first 8 bytes
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(payload, 8, payload.length));
        
        // Only index 8 of the payload matters: for bytes {h0..h7, b, x} the value comes from b
        // alone and x is skipped, while a payload of 8 bytes has nothing left to read and throws.
        mMobileVoiceCommands = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
