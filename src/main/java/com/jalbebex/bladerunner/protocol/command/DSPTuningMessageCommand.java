/*
 * Builds a perform-command message that carries an arbitrary byte array for DSP tuning. The caller
 * stores the bytes with the chainable setData. toByteArray then writes a two-byte big-endian
 * length followed by the bytes, and passes that payload with the message id, type and inherited
 * route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class DSPTuningMessageCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = DSPTuningMessageCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.DSP_TUNING_MESSAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;   
    
    /**
     * Must be set before toByteArray, because reading the length of a null array throws
     * NullPointerException there.
     */
    private byte[] mData;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public DSPTuningMessageCommand setData (byte[] data) {
        this.mData = data;
        return this;
    }
    public byte[] getData () {
        return mData;
    }
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 2;
        
        byteSize += mData.length;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // The prefix is 16 bits, so only arrays up to 65535 bytes keep an exact length; three
        // bytes are sent as 00 03 followed by them.
        serialized.putShort((short) this.mData.length);
        
        for (int i: mData) {
            serialized.put((byte) i);
        }
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
