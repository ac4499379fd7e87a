/*
 * Builds an outgoing perform-command message that carries one Boolean state. The chained setState
 * stores the value. toByteArray converts it with MessageUtility.booleanToByte into a one-byte
 * payload and passes that, with the id, the type and the inherited route, to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ReceiveAudioStateCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = ReceiveAudioStateCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.RECEIVE_AUDIO_STATE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * The setting id and the event id hold the same value, and this class reads neither of them.
     */
    public static final int ASSOCIATED_SETTING_ID = 0xe05;
    public static final int ASSOCIATED_EVENT_ID = 0xe05;


    /**
     * Null until setState is called, and toByteArray hands it to booleanToByte without checking.
     */
    private Boolean mState;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param state - Is audio playing a computer
     * @return this command object
     */

    public ReceiveAudioStateCommand setState(Boolean state) {
        mState = state;
        return this;
    }

    public Boolean getState() {
        return mState;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);

        byteBuffer.put(MessageUtility.booleanToByte(mState));
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
