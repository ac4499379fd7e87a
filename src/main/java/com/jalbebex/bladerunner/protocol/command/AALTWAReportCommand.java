/*
 * Builds a perform-command message for the TWA report id with an empty payload. toByteArray
 * allocates a zero-length buffer and passes its array, the message id, the type and Command's
 * mRoute to MessageUtility.prepareMessage, returning what that call produces.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AALTWAReportCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALTWAReportCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AAL_TWA_REPORT;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    /**
     * The setting id and the event id hold the same value; toByteArray uses neither.
     */
    public static final int ASSOCIATED_SETTING_ID = 0xF0B;
    public static final int ASSOCIATED_EVENT_ID = 0xF0B;


	public AALTWAReportCommand() {
        
	}

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        int payloadLength = 0;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
