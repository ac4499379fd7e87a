/*
 * Holds the system tone volume returned in a perform-command reply. The (id, payload) constructor
 * parses it from the byte following an 8-byte prefix, and the no-argument constructor uses id -1
 * with a null volume that setVolume can fill in a chain.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetSystemToneVolumeResult extends CommandResult {
    public static final String TAG = SetSystemToneVolumeCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_SYSTEM_TONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    /**
     * Null until parse or setVolume assigns it; once parsed it lies in -128..127.
     */
    private Integer mVolume;

    public SetSystemToneVolumeResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetSystemToneVolumeResult() {
        super(-1);
    }
  
    /**
     * @param volume the volume to set
     * @return the instance of this result for method chaining
     */
    public SetSystemToneVolumeResult setVolume(Integer volume) {
        mVolume = volume;
        return this;
    }

    /**
     * @return the volume
     */
    public Integer getVolume() {
        return mVolume;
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
        
        // Sign extension applies, so 0x0A yields 10 and 0xFF yields -1; bytes after index 8 are
        // not read.
        mVolume = (int)byteBuffer.get();
    }
}
