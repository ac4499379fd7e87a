/*
 * Builds a perform-command message with an empty payload that requests a conversation dynamics
 * report. There are no parameters, so an instance needs no setup before toByteArray.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONVERSATION_DYNAMICS_REPORT    Request to report conversation dynamics data
 */
public class ConversationDynamicsReportCommand extends Command
{
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConversationDynamicsReportCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONVERSATION_DYNAMICS_REPORT;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 3857;
    public static final int ASSOCIATED_EVENT_ID = 3857;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }


    //This message doesnt have parameters.
    public HashSet<String> getIdentifier() {
        // Null, not an empty set, is returned because there are no identifying fields.
        return null;
    }

    @Override
    public byte[] toByteArray() {

        // allocate(0) yields a zero-length array, so prepareMessage receives an empty payload
        // rather than null.
        ByteBuffer buffer = ByteBuffer.allocate(0);

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
