package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetToneControlResult extends CommandResult {
    public static final String TAG = SetToneControlCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_TONE_CONTROL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    private Integer mInterfaceType;
    private Integer mToneLevel;

    public SetToneControlResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    /**
     * Id -1 and no parsing. Both the interface type and the tone level stay null until their
     * setters run.
     */
    public SetToneControlResult() {
        super(-1);
    }

    /**
     * @param interfaceType the interfaceType to set
     * @return the instance of this result for method chaining
     */
    public SetToneControlResult setInterfaceType(Integer interfaceType) {
        mInterfaceType = interfaceType;
        return this;
    }

    /**
     * @return the interfaceType
     */
    public Integer getInterfaceType() {
        return mInterfaceType;
    }

    /**
     * @param toneLevel the toneLevel to set
     * @return the instance of this result for method chaining
     */
    public SetToneControlResult setToneLevel(Integer toneLevel) {
        mToneLevel = toneLevel;
        return this;
    }

    /**
     * @return the toneLevel
     */
    public Integer getToneLevel() {
        return mToneLevel;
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
        // the values start after the first 8 bytes
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(payload, 8, payload.length));
        
        // The order is fixed: the interface type is the byte at offset 8 and the tone level the
        // byte at offset 9. Swapping these reads would swap the fields. Both are signed, in the
        // range -128 to 127.
        mInterfaceType = (int)byteBuffer.get();
        // Needs at least 10 payload bytes. With exactly 9, this second get() throws
        // BufferUnderflowException after the interface type is already assigned.
        mToneLevel = (int)byteBuffer.get();
    }
}
