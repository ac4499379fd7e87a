/*
 * Builds a perform-command message that sets the current language from a numeric language ID. The
 * nested LanguageId codes all exceed 255, which is why the payload is a 2-byte short rather than
 * one byte. A caller passes a code, for example LanguageIdEnglishUS.getValue(), to the chained
 * setter. toByteArray then writes it big-endian and hands the payload, the
 * CONFIGURE_CURRENT_LANGUAGE ID, the perform-command type and the inherited route to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureCurrentLanguageCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureCurrentLanguageCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_CURRENT_LANGUAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0x0e1a;
    public static final int ASSOCIATED_EVENT_ID = 0x0e1a;

    public enum LanguageId 
    {
        LanguageIdEnglishUS(1033),
        LanguageIdEnglishUK(2057),
        LanguageIdJapanese(1041),
        LanguageIdPortugueseBrazil(1046),
        LanguageIdPortuguesePortugal(2070),
        LanguageIdFrenchFrance(1036),
        LanguageIdSpanishMexico(2058);
    
	    int value;
	
	    LanguageId(int value)
	    {
	        this.value = value;
	    }
	
	    public int getValue()
	    {
	        return value;
	    }
    }
    /**
     * Unboxed in toByteArray, so it must be set before serializing, or a NullPointerException is
     * thrown.
     */
    private Integer mLanguageId;

    //setLanguageId(Integer)
    public ConfigureCurrentLanguageCommand setLanguageId(Integer value) 
    {
        this.mLanguageId = value;
        return this;
    }

    //getLanguageId()
    public Integer getLanguageId() 
    {
        return this.mLanguageId;
    }
    
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // Two bytes hold the largest listed code, 2070, which a single byte could not.
        int MESSAGE_SIZE = 2;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        // ByteBuffer is big-endian by default. 1033 is written as 0x04 0x09, and 2070 as 0x08
        // 0x16.
        byteBuffer.putShort(mLanguageId.shortValue()); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
