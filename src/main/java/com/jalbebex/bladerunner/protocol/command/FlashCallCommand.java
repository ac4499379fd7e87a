/*
 * Builds a perform-command message whose payload is a single value set by setValue; toByteArray
 * writes it as a two-byte big-endian short and hands it with the message id, type and inherited
 * route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class FlashCallCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = FlashCallCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.FLASH_CALL;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mValue;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public FlashCallCommand setValue (Integer value) {
        this.mValue = value;
        return this;
    }
    public Integer getValue () {
        return mValue;
    }
    
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 2;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // shortValue keeps the low 16 bits, so 65537 is sent as 00 01; a null value throws
        // NullPointerException.
        serialized.putShort(mValue.shortValue ());
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
