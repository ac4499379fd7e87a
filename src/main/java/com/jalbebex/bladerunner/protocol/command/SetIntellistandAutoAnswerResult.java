package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Represents the reply to the Intellistand auto answer perform command as one Boolean. Incoming
 * bytes reach the field through the (id, payload) constructor and parse. A result made with the
 * no-argument constructor has id -1 and starts with a null flag until setIntellistand fills it.
 */
public class SetIntellistandAutoAnswerResult extends CommandResult {
    public static final String TAG = SetIntellistandAutoAnswerCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_INTELLISTAND_AUTO_ANSWER;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    private Boolean mIntellistand;

    /**
     * parse is called only after super(id), so the stored id is already set when the payload is
     * decoded; exceptions from parse propagate to the caller.
     */
    public SetIntellistandAutoAnswerResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetIntellistandAutoAnswerResult() {
        super(-1);
    }
  
    /**
     * @param intellistand the intellistand to set
     * @return the instance of this result for method chaining
     */
    public SetIntellistandAutoAnswerResult setIntellistand(Boolean intellistand) {
        mIntellistand = intellistand;
        return this;
    }

    /**
     * @return the intellistand
     */
    public Boolean getIntellistand() {
        return mIntellistand;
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
        
        // Reads one byte at index 8 of the original payload (index 0 of the copy) and ignores
        // anything after it; an 8-byte payload throws BufferUnderflowException on this get().
        mIntellistand = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
