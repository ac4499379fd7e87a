/*
 * Builds the perform-command message that configures one application feature. A caller fills the
 * feature ID, characteristic and configuration bytes through setters that return this, so calls
 * can be chained. toByteArray then packs them into a big-endian payload and passes it, with this
 * command's ID, the perform-command type and the route inherited from Command, to
 * MessageUtility.prepareMessage. All three fields must be set before serializing: the two numbers
 * are unboxed and the array's length is read, so a null in any of them throws
 * NullPointerException. The nested FeatureID codes are plain ints whose getValue results can be
 * handed to setFeatureID.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureApplicationCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureApplicationCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_APPLICATION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public static final int ASSOCIATED_SETTING_ID = 0xff02;
    public static final int ASSOCIATED_EVENT_ID = 0xff02;

    /**
     * The constructor fills this with two field names. getIdentifier returns this same set, not a
     * copy, so a caller that changes it changes this command's set.
     */
    private HashSet<String> mIdentifiers = new HashSet<String>();

    public ConfigureApplicationCommand()
    {
        mIdentifiers.add("mFeatureID");
        mIdentifiers.add("mCharacteristic");
    }

    /**
     * Only the codes live here. setFeatureID takes a raw Integer, so callers pass getValue(), for
     * example 6 for FeatureID_DateAndTime.
     */
    public enum FeatureID 
    {
        FeatureID_DisplayReadout(0),
        FeatureID_Units(1),
        FeatureID_LockOnPowerup(2),
        FeatureID_LockOnDoff(3),
        FeatureID_EnableButtonLock(4),
        FeatureID_EnablePanicSequence(5),
        FeatureID_DateAndTime(6);
    
	    int value;
	
	    FeatureID(int value)
	    {
	        this.value = value;
	    }
	
	    public int getValue()
	    {
	        return value;
	    }
    }
    private Integer mFeatureID;

    //setFeatureID(Integer)
    public ConfigureApplicationCommand setFeatureID(Integer value) 
    {
        this.mFeatureID = value;
        return this;
    }

    //getFeatureID()
    public Integer getFeatureID() 
    {
        return this.mFeatureID;
    }
    
    private Integer mCharacteristic;

    //setCharacteristic(Integer)
    public ConfigureApplicationCommand setCharacteristic(Integer value) 
    {
        this.mCharacteristic = value;
        return this;
    }

    //getCharacteristic()
    public Integer getCharacteristic() 
    {
        return this.mCharacteristic;
    }
    
    /**
     * The setter stores the caller's array as given, without copying it. Edits made to it before
     * toByteArray therefore show up in the payload.
     */
    private byte[] mConfigurationData;

    //setConfigurationData(byte[])
    public ConfigureApplicationCommand setConfigurationData(byte[] value) 
    {
        this.mConfigurationData = value;
        return this;
    }

    //getConfigurationData()
    public byte[] getConfigurationData() 
    {
        return this.mConfigurationData;
    }
    
    public HashSet<String> getIdentifier()
    {
        return mIdentifiers;
    }

    public byte[] toByteArray()
    {
        // The layout is three 2-byte fields followed by the data bytes. For example, 3 data bytes
        // give 4 + 3 + 2 = 9 bytes, with the data at offsets 6 to 8.
        int MESSAGE_SIZE = 4;
        MESSAGE_SIZE += mConfigurationData.length*1 + 2;//the list bytes plus its 2-byte length
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        // ByteBuffer writes big-endian by default, so feature ID 6 goes out as 0x00 0x06.
        // shortValue keeps only the low 16 bits of the Integer.
        byteBuffer.putShort(mFeatureID.shortValue()); // 0
        byteBuffer.putShort(mCharacteristic.shortValue()); // 2
        byteBuffer.putShort((short)mConfigurationData.length); // 4
        for(byte value : mConfigurationData)
        {
            byteBuffer.put(value); //List of Bytes
        }

        // array() returns the whole backing array. This is exactly the payload, because the buffer
        // was sized to match every put above.
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
