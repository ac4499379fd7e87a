/*
 * Builds a perform-command message whose payload is a single byte holding the TWA reporting enable
 * flag. setEnable stores the flag. toByteArray turns it into a byte with
 * MessageUtility.booleanToByte and passes the one-byte payload, with id, type and route, to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AALTWAReportingEnableCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALTWAReportingEnableCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AAL_TWA_REPORTING_ENABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * Stays null until setEnable runs; toByteArray reads it without a check.
     */
    private Boolean mEnable;
    public static final int ASSOCIATED_SETTING_ID = 0xF07;
    public static final int ASSOCIATED_EVENT_ID = 0xF07;


    public AALTWAReportingEnableCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public AALTWAReportingEnableCommand setEnable(Boolean enable) {
        mEnable = enable;
        return this;
    }

    public Boolean getEnable() {
        return mEnable;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        int payloadLength = 0;
        // One byte for the flag; the buffer is full after the put, so its whole array is the
        // payload.
        payloadLength += 1;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.put(MessageUtility.booleanToByte(mEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
