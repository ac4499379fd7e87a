/*
 * Carries the stop-auto-connect-on-dock flag from a perform-command reply. Received bytes go
 * through the (id, payload) constructor to parse, which skips 8 bytes and converts the next with
 * MessageUtility.byteToBoolean. A hand-built result starts from the no-argument constructor with
 * id -1 and gets its value from setStopAutoConnect.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetStopAutoConnectOnDockResult extends CommandResult {
    public static final String TAG = SetStopAutoConnectOnDockCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_STOP_AUTO_CONNECT_ON_DOCK;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    /**
     * Null until parse or setStopAutoConnect runs, so the getter may return null.
     */
    private Boolean mStopAutoConnect;

    public SetStopAutoConnectOnDockResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    /**
     * Uses -1 as the id since no message was received.
     */
    public SetStopAutoConnectOnDockResult() {
        super(-1);
    }
  
    /**
     * @param stopAutoConnect the stopAutoConnectOnDock to set
     * @return the instance of this result for method chaining
     */
    public SetStopAutoConnectOnDockResult setStopAutoConnect(Boolean stopAutoConnect) {
        mStopAutoConnect = stopAutoConnect;
        return this;
    }

    /**
     * @return the stopAutoConnectOnDock
     */
    public Boolean getStopAutoConnect() {
        return mStopAutoConnect;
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
        
        // Takes the byte at index 8 only and ignores the rest; an 8-byte payload throws
        // BufferUnderflowException here, a shorter one fails earlier in copyOfRange.
        mStopAutoConnect = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
