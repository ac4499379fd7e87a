/*
 * Builds a one-byte perform-command message that sets caller announcement. The nested Value lists
 * the two codes 0 and 255. The setter takes a raw Integer, so callers pass getValue(). toByteArray
 * writes the low byte of that number and gives it, the CONFIGURE_CALLER_ANNOUNCEMENT ID, the
 * perform-command type and the inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureCallerAnnouncementCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureCallerAnnouncementCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_CALLER_ANNOUNCEMENT;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0x0804;
    public static final int ASSOCIATED_EVENT_ID = 0x0804;

    public enum Value 
    {
        DoNotAnnounceCallers(0),
        AnnounceAllCallers(255);
    
	    int value;
	
	    Value(int value)
	    {
	        this.value = value;
	    }
	
	    public int getValue()
	    {
	        return value;
	    }
    }
    /**
     * Unboxed in toByteArray, so a null here throws NullPointerException when serializing.
     */
    private Integer mValue;

    //setValue(Integer)
    public ConfigureCallerAnnouncementCommand setValue(Integer value) 
    {
        this.mValue = value;
        return this;
    }

    //getValue()
    public Integer getValue() 
    {
        return this.mValue;
    }
    
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // One byte is enough, because both Value codes fit in 8 bits.
        int MESSAGE_SIZE = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        // byteValue keeps the low 8 bits. AnnounceAllCallers' 255 becomes the Java byte -1, whose
        // bit pattern 0xFF is what gets sent.
        byteBuffer.put(mValue.byteValue()); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
