/*
 * Holds the single Boolean that a perform-command reply for the audio sensing setting carries. The
 * (id, payload) constructor decodes it straight away through parse, while the no-argument
 * constructor passes id -1 and leaves the value for setAudioSensing to fill in a chain.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetAudioSensingResult extends CommandResult {
    public static final String TAG = SetAudioSensingCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_SENSING;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    /**
     * Stays null after the no-argument constructor until setAudioSensing or parse assigns it, so
     * unboxing the getter's result needs a null check.
     */
    private Boolean mAudioSensing;

    public SetAudioSensingResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetAudioSensingResult() {
        super(-1);
    }
  
    /**
     * @param audioSensing the audioSensing to set
     * @return the instance of this result for method chaining
     */
    public SetAudioSensingResult setAudioSensing(Boolean audioSensing) {
        mAudioSensing = audioSensing;
        return this;
    }

    /**
     * @return the audioSensing
     */
    public Boolean getAudioSensing() {
        return mAudioSensing;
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
        
        // Only the byte at index 8 is read and any later bytes are ignored; a payload of exactly 8
        // bytes leaves the buffer empty so get() throws BufferUnderflowException, and a shorter
        // one makes copyOfRange throw first.
        mAudioSensing = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
