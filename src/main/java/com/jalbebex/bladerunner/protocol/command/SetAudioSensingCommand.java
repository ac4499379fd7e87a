package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 * Builds an outgoing perform-command message that carries one audio sensing flag. setAudioSensing
 * stores a Boolean. toByteArray turns it into one payload byte with MessageUtility.booleanToByte,
 * then passes that payload with the id, the message type and the inherited route to
 * MessageUtility.prepareMessage.
 */
public class SetAudioSensingCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAudioSensingCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_AUDIO_SENSING;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Null until setAudioSensing is called, and toByteArray reads it without a check.
     */
    private Boolean mAudioSensing;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param audio_sensing - 0x00 is Audio Sensing Disabled
     0x01 is Audio Sensing Enabled
     * @return this command object
     */

    public SetAudioSensingCommand setAudioSensing(Boolean audio_sensing) {
        mAudioSensing = audio_sensing;
        return this;
    }

    public Boolean getAudioSensing() {
        return mAudioSensing;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);

        // The flag is the only payload byte, so the buffer allocated with size 1 is filled
        // exactly.
        byteBuffer.put(MessageUtility.booleanToByte(mAudioSensing));
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
