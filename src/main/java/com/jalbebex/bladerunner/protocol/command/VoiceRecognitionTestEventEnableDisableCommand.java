/*
 * Builds a command message with a one-byte payload from a Boolean enable flag.
 * setVoiceRecogntionEventEnable stores the flag and returns this so calls can be chained.
 * toByteArray converts the flag with MessageUtility.booleanToByte and hands that single byte, with
 * the fixed message id, message type and inherited mRoute, to MessageUtility.prepareMessage,
 * returning its result.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class VoiceRecognitionTestEventEnableDisableCommand extends Command
{
    private static final long  serialVersionUID = 1L;
    public static final String TAG              = VoiceRecognitionTestEventEnableDisableCommand.class
                                                        .getSimpleName();

    public static final CommandEnum MESSAGE_ID   = CommandEnum.VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Boolean mVoiceRecogntionEventEnable;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public VoiceRecognitionTestEventEnableDisableCommand setVoiceRecogntionEventEnable(Boolean voiceRecogntionEventEnable)
    {
        this.mVoiceRecogntionEventEnable = voiceRecogntionEventEnable;
        return this;
    }

    public Boolean getVoiceRecogntionEventEnable()
    {
        return mVoiceRecogntionEventEnable;
    }

    @Override
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    @Override
    public byte[] toByteArray()
    {
        int size = 0;

        // A single byte holds the converted flag, with no length prefix.
        size += 1;

        ByteBuffer bb = ByteBuffer.allocate(size);


        bb.put(MessageUtility.booleanToByte(mVoiceRecogntionEventEnable));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
