/*
 * Builds an outgoing perform-command message that carries one enable flag. A caller sets the flag
 * through the chained setter. toByteArray then packs it into a one-byte payload and hands that,
 * with the command id, the message type and the inherited route, to MessageUtility.prepareMessage.
 * getIdentifier yields null because this command has no identifier fields.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class RawButtonTestEventEnableDisableCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = RawButtonTestEventEnableDisableCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.RAW_BUTTONTEST_EVENT_ENABLE_DISABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * Stays null until setRawButtonEventEnable is called, and toByteArray passes whatever it holds
     * straight to booleanToByte.
     */
    private Boolean mRawButtonEventEnable;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     *
     * @param raw_button_event_enable - Enable/disable Raw Button Test events
     * @return this command object
     */

    public RawButtonTestEventEnableDisableCommand setRawButtonEventEnable(Boolean raw_button_event_enable) {
        mRawButtonEventEnable = raw_button_event_enable;
        return this;
    }

    public Boolean getRawButtonEventEnable() {
        return mRawButtonEventEnable;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // The payload is exactly one byte: the flag after MessageUtility.booleanToByte converts
        // it.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);

        byteBuffer.put(MessageUtility.booleanToByte(mRawButtonEventEnable));
        return MessageUtility.prepareMessage(
                MESSAGE_ID,
                MESSAGE_TYPE,
                byteBuffer.array(),
                mRoute);
    }

}
