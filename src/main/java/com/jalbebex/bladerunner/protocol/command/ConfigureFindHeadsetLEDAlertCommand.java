/*
 * Builds a two-byte perform-command message that sets the find-headset LED alert. The caller sets
 * an enable flag and a timeout through chained setters. toByteArray writes the flag byte first and
 * the timeout byte second, then passes them, the CONFIGURE_FIND_HEADSET_LED_ALERT ID, the
 * perform-command type and the inherited route to MessageUtility.prepareMessage. Swapping the two
 * puts would change the meaning of each byte.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureFindHeadsetLEDAlertCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureFindHeadsetLEDAlertCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_FIND_HEADSET_LED_ALERT;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public ConfigureFindHeadsetLEDAlertCommand()
    {
    }

    private Boolean mEnable;

    //setEnable(Boolean)
    public ConfigureFindHeadsetLEDAlertCommand setEnable(Boolean value) 
    {
        this.mEnable = value;
        return this;
    }

    //getEnable()
    public Boolean getEnable() 
    {
        return this.mEnable;
    }
    
    /**
     * Unboxed in toByteArray, so it must be set before serializing.
     */
    private Integer mTimeout;

    //setTimeout(Integer)
    public ConfigureFindHeadsetLEDAlertCommand setTimeout(Integer value) 
    {
        this.mTimeout = value;
        return this;
    }

    //getTimeout()
    public Integer getTimeout() 
    {
        return this.mTimeout;
    }
    
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // The size is one byte for the flag plus one for the timeout.
        int MESSAGE_SIZE = 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        byteBuffer.put(MessageUtility.booleanToByte(mEnable)); // 0
        // byteValue keeps only the low 8 bits, so a timeout of 300 would be sent as 300 - 256 =
        // 44.
        byteBuffer.put(mTimeout.byteValue()); // 1

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
