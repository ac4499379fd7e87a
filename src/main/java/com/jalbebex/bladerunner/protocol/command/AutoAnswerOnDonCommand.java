/*
 * Builds a perform-command message with a one-byte payload for the auto-answer-on-don flag.
 * MessageUtility.booleanToByte converts the flag, and MessageUtility.prepareMessage builds the
 * message from it with the message id, type and route.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AutoAnswerOnDonCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AutoAnswerOnDonCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AUTO_ANSWER_ON_DON;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * Stays null until setAnswerOnDon is called; toByteArray passes it to booleanToByte as is.
     */
    private Boolean mAnswerOnDon;
    /**
     * Unlike the AAL commands, the setting id and the event id differ here; toByteArray reads
     * neither.
     */
    public static final int ASSOCIATED_SETTING_ID = 0x206;
    public static final int ASSOCIATED_EVENT_ID = 0x204;


    public AutoAnswerOnDonCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Returns this so the setter can be chained before toByteArray.
     */
    public AutoAnswerOnDonCommand setAnswerOnDon(Boolean answeronDon) {
        mAnswerOnDon = answeronDon;
        return this;
    }

    public Boolean getAnswerOnDon() {
        return mAnswerOnDon;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        int payloadLength = 0;
        payloadLength += 1;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.put(MessageUtility.booleanToByte(mAnswerOnDon));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
