/*
 * Builds the wire form of a perform-command message for the acoustic incident report id, with no
 * payload bytes. toByteArray passes an empty payload, the message id, the type and Command's
 * mRoute to MessageUtility.prepareMessage and returns what that call produces.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class AALAcousticIncidentReportCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = AALAcousticIncidentReportCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.AAL_ACOUSTIC_INCIDENT_REPORT;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    /**
     * The setting id and the event id share one value here; toByteArray reads neither.
     */
    public static final int ASSOCIATED_SETTING_ID = 0xF05;
    public static final int ASSOCIATED_EVENT_ID = 0xF05;


	public AALAcousticIncidentReportCommand() {
        
	}

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        // A zero length gives an empty backing array, so prepareMessage gets a zero-byte payload,
        // not null.
        int payloadLength = 0;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
