package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONFIGURE_VR_CALL_REJECT_AND_ANSWER     Configures the Spoken Answer / Ignore Command  voice recognition feature. This feature allows the device to accept or ignore an inbound call when a New Inbound Call is received by the device. If the Spoken Answer / Ignore Command  is enabled when a New Inbound Call event is sent by the device to the host the device will then listen for spoken "answer" and "ignore" commands as an indication to answer or reject the call.
 */
public class ConfigureVRCallRejectAndAnswerCommand extends Command {
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureVRCallRejectAndAnswerCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_VR_CALL_REJECT_AND_ANSWER;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 2570;
    public static final int ASSOCIATED_EVENT_ID = 2568;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    // Parameters
    private Boolean mEnable;

    /**
     * Enables the listening for spoken commands described above. The device then listens for
     * "answer" and "ignore" on a new inbound call.
     */
    public ConfigureVRCallRejectAndAnswerCommand setEnable(Boolean enable) {
        this.mEnable = enable;
        return this;
    }

    public Boolean getEnable() {
        return this.mEnable;
    }


    public HashSet<String> getIdentifier() {
        // none
        return null;
    }

    @Override
    public byte[] toByteArray() {
        // The payload is a single byte holding the enable flag.
        int dataSize = 1;

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // The enable flag must be set before serializing, since the Boolean is passed on as is.
        buffer.put(MessageUtility.booleanToByte(mEnable));
        
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
