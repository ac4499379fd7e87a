/*
 * Builds an outgoing perform-command message that carries one enable flag for the anti-startle
 * setting. setEnable stores the Boolean. toByteArray converts it with MessageUtility.booleanToByte
 * into a single payload byte and hands that, with the id, the message type and the inherited
 * route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetAntiStartleCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = SetAntiStartleCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_ANTI_STARTLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * The setting id and the event id share one value, and no method in this class reads either of
     * them.
     */
    public static final int ASSOCIATED_SETTING_ID = 0xf0a;
    public static final int ASSOCIATED_EVENT_ID = 0xf0a;

    /**
     * Null until setEnable is called, and toByteArray converts whatever it holds.
     */
    private Boolean mEnable;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param enable - Enable/disable anti-startle mechanism in base.
     * @return this command object
     */

    public SetAntiStartleCommand setEnable(Boolean enable) {
        mEnable = enable;
        return this;
    }

    public Boolean getEnable() {
        return mEnable;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);

        byteBuffer.put(MessageUtility.booleanToByte(mEnable));
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
