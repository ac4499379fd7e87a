/*
 * Builds a perform-command message that sets the mute reminder interval in seconds. A caller sets
 * the count through the chained setter. toByteArray writes it as a big-endian 2-byte short and
 * passes that payload, the CONFIGURE_MUTE_REMINDER_TIMING ID, the perform-command type and the
 * inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureMuteReminderTimingCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureMuteReminderTimingCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_MUTE_REMINDER_TIMING;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0x0a22;
    public static final int ASSOCIATED_EVENT_ID = 0x0a20;

    public ConfigureMuteReminderTimingCommand()
    {
    }

    /**
     * Unboxed in toByteArray, so a null count throws NullPointerException when serializing.
     */
    private Integer mSeconds;

    //setSeconds(Integer)
    public ConfigureMuteReminderTimingCommand setSeconds(Integer value) 
    {
        this.mSeconds = value;
        return this;
    }

    //getSeconds()
    public Integer getSeconds() 
    {
        return this.mSeconds;
    }
    
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // Two bytes are enough for values up to 65535.
        int MESSAGE_SIZE = 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        // Big-endian, so 90 seconds is sent as 0x00 0x5A. shortValue keeps only the low 16 bits,
        // so 70000 would go out as 70000 - 65536 = 4464.
        byteBuffer.putShort(mSeconds.shortValue()); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
