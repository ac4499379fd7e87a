/*
 * Builds a one-byte perform-command message that asks for a device power state. The nested
 * DeviceState codes run from 0 to 4. The setter takes a raw Integer, so callers pass getValue(),
 * for example Restart's 2. toByteArray writes that number's low byte and hands it, the
 * CONFIGURE_DEVICE_POWER_STATE ID, the perform-command type and the inherited route to
 * MessageUtility.prepareMessage. The class declares no constructor, so Java supplies a default
 * one.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ConfigureDevicePowerStateCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureDevicePowerStateCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_DEVICE_POWER_STATE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    @Override
    public int getBladerunnerMessageId()
    {
        return MESSAGE_ID.id;
    }

    public enum DeviceState 
    {
        PowerOff(0),
        PowerOn(1),
        Restart(2),
        Hibernate(3),
        UpGrade(4);
    
	    int value;
	
	    DeviceState(int value)
	    {
	        this.value = value;
	    }
	
	    public int getValue()
	    {
	        return value;
	    }
    }
    /**
     * Unboxed in toByteArray, so a null state throws NullPointerException during serialization.
     */
    private Integer mDeviceState;

    //setDeviceState(Integer)
    public ConfigureDevicePowerStateCommand setDeviceState(Integer value) 
    {
        this.mDeviceState = value;
        return this;
    }

    //getDeviceState()
    public Integer getDeviceState() 
    {
        return this.mDeviceState;
    }
    
    public HashSet<String> getIdentifier()
    {
        return null;
    }

    public byte[] toByteArray()
    {
        // All five DeviceState codes fit in one byte.
        int MESSAGE_SIZE = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(MESSAGE_SIZE);

        // byteValue keeps the low 8 bits. For example, UpGrade's 4 goes out as 0x04.
        byteBuffer.put(mDeviceState.byteValue()); // 0

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), this.mRoute);
    }

}
