/*
 * Builds a perform-command message for a DSP parameter update whose whole payload is the codec
 * value. setCodec stores the value. toByteArray packs it into one byte and passes it with the
 * message id, type and inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class DSPUpdateParametersCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = DSPUpdateParametersCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.DSP_UPDATE_PARAMETERS;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mCodec;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public DSPUpdateParametersCommand setCodec (Integer codec) {
        this.mCodec = codec;
        return this;
    }
    public Integer getCodec () {
        return mCodec;
    }
    
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 1;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // byteValue keeps only the low eight bits, so 258 is sent as 2; a null codec throws
        // NullPointerException when unboxed.
        serialized.put(mCodec.byteValue ());
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
