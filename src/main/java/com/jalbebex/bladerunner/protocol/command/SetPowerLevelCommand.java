/*
 * Builds the perform-command message that sets a power level as one byte. The level is stored as
 * an Integer through the chained setter. toByteArray writes it into a one-byte payload and passes
 * that to MessageUtility.prepareMessage with the command id, the message type and the inherited
 * mRoute.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetPowerLevelCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetPowerLevelCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_POWER_LEVEL;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mPowerLevel;

    /**
     * Assigns the codes 0, 1 and 2 to the three levels. setPowerLevel takes a plain Integer, so a
     * PowerLevel goes in through getValue(), and nothing checks that the number is one of these
     * codes.
     */
    public enum PowerLevel { 
    	powerLevelFixedLow(0),
    	powerLevelAdaptiveMedium(1),
    	powerLevelAdaptiveHigh(2); 
    	
    	int value;
    	
    	private PowerLevel(int eValue) { value = eValue; } 
    	public int getValue() { return value; }
    };
    public SetPowerLevelCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetPowerLevelCommand setPowerLevel(Integer value) {
        mPowerLevel = value;
        return this;
    }

    public Integer getPowerLevel() {
        return mPowerLevel;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        int numBytes = 1;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        // byteValue keeps the low 8 bits, so 2 is sent as 0x02 and 258 is also sent as 0x02. A
        // null level throws NullPointerException.
        byteBuffer.put(mPowerLevel.byteValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
