/*
 * Builds a perform-command message that turns transmit power reporting on or off for one
 * connection. The connection id and the flag are set through chainable setters. toByteArray then
 * writes a two-byte payload, connection id first and flag second, and passes it to
 * MessageUtility.prepareMessage with the message id, type and inherited route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class EnableTxPowerReportingCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = EnableTxPowerReportingCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.ENABLE_TXPOWER_REPORTING;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mConnectionId;
    private Boolean mEnable;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public EnableTxPowerReportingCommand setConnectionId (Integer connectionId) {
        this.mConnectionId = connectionId;
        return this;
    }
    public Integer getConnectionId () {
        return mConnectionId;
    }
    
    public EnableTxPowerReportingCommand setEnable (Boolean enable) {
        this.mEnable = enable;
        return this;
    }
    public Boolean getEnable () {
        return mEnable;
    }
    
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 1;
        byteSize += 1;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // Only the low byte of the id is kept, so 300 becomes 44; the id must be set, or unboxing
        // it throws NullPointerException.
        serialized.put(mConnectionId.byteValue ());
        // The flag is converted by MessageUtility.booleanToByte, so the byte used for true or
        // false is decided there, not in this class.
        serialized.put (MessageUtility.booleanToByte (mEnable));
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
