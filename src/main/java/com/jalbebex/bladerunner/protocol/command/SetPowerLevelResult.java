package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds the power level reported in a perform-command reply as an Integer. The (id, payload)
 * constructor decodes it through parse, which reads the one byte after an 8-byte prefix. The
 * no-argument constructor uses id -1 and leaves the value null for setPowerLevel to set.
 */
public class SetPowerLevelResult extends CommandResult {
    public static final String TAG = SetPowerLevelCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_POWER_LEVEL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    private Integer mPowerLevel;

    /**
     * Runs parse after super(id); a payload of 8 bytes or fewer makes construction throw.
     */
    public SetPowerLevelResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetPowerLevelResult() {
        super(-1);
    }
  
    /**
     * @param powerLevel the powerLevel to set
     * @return the instance of this result for method chaining
     */
    public SetPowerLevelResult setPowerLevel(Integer powerLevel) {
        mPowerLevel = powerLevel;
        return this;
    }

    /**
     * @return the powerLevel
     */
    public Integer getPowerLevel() {
        return mPowerLevel;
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
        
        // The cast sign-extends the byte, so the stored level lies in -128..127: 0x05 gives 5,
        // while 0xFB gives -5.
        mPowerLevel = (int)byteBuffer.get();
    }
}
