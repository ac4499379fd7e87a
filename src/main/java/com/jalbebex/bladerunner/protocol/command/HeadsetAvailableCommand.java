/*
 * Builds a perform-command message that reports whether the headset is available. setState stores
 * the flag. toByteArray converts it with MessageUtility.booleanToByte into a one-byte payload and
 * passes that, with the message id, type and inherited route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class HeadsetAvailableCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = HeadsetAvailableCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.HEADSET_AVAILABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mState;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public HeadsetAvailableCommand setState (Boolean state) {
        this.mState = state;
        return this;
    }
    public Boolean getState () {
        return mState;
    }
    
    
    public static final int ASSOCIATED_SETTING_ID = 3593;
    public static final int ASSOCIATED_EVENT_ID = 3593;
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 1;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // The byte value for true or false is defined by MessageUtility.booleanToByte, not here.
        serialized.put (MessageUtility.booleanToByte (mState));
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
