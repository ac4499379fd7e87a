/*
 * Builds a perform-command message whose payload is one byte holding the acoustic incident
 * reporting enable flag. setEnable stores the flag. toByteArray converts it with
 * MessageUtility.booleanToByte, writes it into a one-byte buffer and hands that buffer, with the
 * message id, type and route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AALAcousticIncidentReportingEnableCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALAcousticIncidentReportingEnableCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * Null until setEnable is called; toByteArray passes it to booleanToByte as is, so set it
     * before serializing.
     */
    private Boolean mEnable;
    public static final int ASSOCIATED_SETTING_ID = 0xF01;
    public static final int ASSOCIATED_EVENT_ID = 0xF01;


    public AALAcousticIncidentReportingEnableCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Returns this so that setting the flag and calling toByteArray can be chained.
     */
    public AALAcousticIncidentReportingEnableCommand setEnable(Boolean enable) {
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
        payloadLength += 1;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.put(MessageUtility.booleanToByte(mEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
