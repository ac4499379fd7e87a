package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stores whether the over-the-air subscription is enabled, as given in a perform-command reply.
 * parse, run by the (id, payload) constructor, reads one byte after a fixed 8-byte prefix and
 * converts it with MessageUtility.byteToBoolean. The no-argument constructor gives id -1 and a
 * null flag, which setOtaEnabled fills in a chain.
 */
public class SetOverTheAirSubscriptionResult extends CommandResult {
    public static final String TAG = SetOverTheAirSubscriptionCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_OVER_THE_AIR_SUBSCRIPTION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    /**
     * Null until parse or setOtaEnabled assigns it.
     */
    private Boolean mOtaEnabled;

    public SetOverTheAirSubscriptionResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetOverTheAirSubscriptionResult() {
        super(-1);
    }
  
    /**
     * @param otaEnabled the otaEnabled to set
     * @return the instance of this result for method chaining
     */
    public SetOverTheAirSubscriptionResult setOtaEnabled(Boolean otaEnabled) {
        mOtaEnabled = otaEnabled;
        return this;
    }

    /**
     * @return the otaEnabled
     */
    public Boolean getOtaEnabled() {
        return mOtaEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Copies everything from index 8 to the end and then reads just the first byte of that copy;
     * too short a payload throws instead of leaving the field untouched.
     */
    @Override
    public void parse(byte[] payload) {
        // the value starts after the first 8 bytes
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(payload, 8, payload.length));
        
        mOtaEnabled = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
