/*
 * Builds the perform-command message that sets speaker volume as an action code plus a value. Both
 * are Integers set through chained setters. toByteArray packs them into a three-byte payload for
 * MessageUtility.prepareMessage, together with the command id, the message type and the inherited
 * mRoute. The nested Action enum lists the codes 0 to 3.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class SetSpeakerVolumeCommand extends Command {
    private static final long serialVersionUID = 1L;
    public final static String TAG = SetSpeakerVolumeCommand.class.getSimpleName();
    public final static CommandEnum MESSAGE_ID = CommandEnum.SET_SPEAKER_VOLUME;
    public final static MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public final static int ASSOCIATED_SETTING_ID = 3594;
    public final static int ASSOCIATED_EVENT_ID = 3594;

    private Integer mAction;
    private Integer mVolume;
    
    /**
     * Maps each action to the code written as the first payload byte. setAction takes a plain
     * Integer, so the code comes from getValue(), and nothing checks that it is in range.
     */
    public enum Action { 
    	SpeakerVolumeRelativeUpDown(0),
    	SpeakerVolumeAbsolutePercentage(1),
    	SpeakerVolumeAbsoluteDb(2),
    	SpeakerVolumeQ8dot8Format(3); 
    	
    	int value;
    	private Action(int eValue) { value = eValue; } 
    	public int getValue() { return value; }
    };
    
    public SetSpeakerVolumeCommand() {
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public SetSpeakerVolumeCommand setAction(Integer value) {
        mAction = value;
        return this;
    }

    public Integer getAction() {
        return mAction;
    }

    public SetSpeakerVolumeCommand setVolume(Integer value) {
        mVolume = value;
        return this;
    }

    public Integer getVolume() {
        return mVolume;
    }

    public HashSet<String> getIdentifier() { return null; }

    public byte[] toByteArray() {
        // One byte holds the action and two hold the volume, written big-endian. Action 1 with
        // volume 50 gives 0x01 0x00 0x32. The action keeps its low 8 bits and the volume its low
        // 16 bits, and a null in either throws NullPointerException.
        int numBytes = 3;
        ByteBuffer byteBuffer = ByteBuffer.allocate(numBytes);
        byteBuffer.put(mAction.byteValue());
        byteBuffer.putShort(mVolume.shortValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(),mRoute);
    }
}
