/*
 * Decodes and stores the Boolean returned in a perform-command reply for the auto connect to
 * mobile setting. A received reply goes through the (id, payload) constructor, which calls parse.
 * A result built in code uses the no-argument constructor, with id -1, and then the chainable
 * setter.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetAutoConnectToMobileResult extends CommandResult {
    public static final String TAG = SetAutoConnectToMobileCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUTO_CONNECT_TO_MOBILE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    private Boolean mAutoConnect;

    /**
     * super(id) has to run first, so the id is recorded before parse writes mAutoConnect; a
     * malformed payload makes this constructor throw instead of returning a half-filled result.
     */
    public SetAutoConnectToMobileResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetAutoConnectToMobileResult() {
        super(-1);
    }
  
    /**
     * @param autoConnect the autoConnect to set
     * @return the instance of this result for method chaining
     */
    public SetAutoConnectToMobileResult setAutoConnect(Boolean autoConnect) {
        mAutoConnect = autoConnect;
        return this;
    }

    /**
     * @return the autoConnect
     */
    public Boolean getAutoConnect() {
        return mAutoConnect;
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
        
        // For a 9-byte payload the copied buffer holds one byte, taken from index 8, which
        // MessageUtility.byteToBoolean turns into the stored value; a 12-byte payload gives the
        // same result, as the last three bytes are never read.
        mAutoConnect = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
