/*
 * Builds a perform-command message that sets volumes for a scenario. The scenario and a byte array
 * of volumes are set through chainable setters. toByteArray writes the scenario as a big-endian
 * short, then the array length as a short, then the volume bytes. It passes the result with the
 * message id, type and inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class HalConfigureVolumeCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = HalConfigureVolumeCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.HAL_CONFIGURE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mScenario;
    private byte[] mVolumes;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public HalConfigureVolumeCommand setScenario (Integer scenario) {
        this.mScenario = scenario;
        return this;
    }
    public Integer getScenario () {
        return mScenario;
    }
    
    public HalConfigureVolumeCommand setVolumes (byte[] volumes) {
        this.mVolumes = volumes;
        return this;
    }
    public byte[] getVolumes () {
        return mVolumes;
    }
    
    
    public static final int ASSOCIATED_SETTING_ID = 4354;
    public static final int ASSOCIATED_EVENT_ID = 4354;
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 2;
        byteSize += 2;
        
        // Two fixed shorts plus one byte per volume: three volumes give a seven-byte payload,
        // which for scenario 6 is 00 06 00 03 followed by the volumes.
        byteSize += mVolumes.length;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // Both fields must be set, since a null scenario or volume array throws
        // NullPointerException.
        serialized.putShort(mScenario.shortValue ());
        
        serialized.putShort((short) this.mVolumes.length);
        
        for (int i: mVolumes) {
            serialized.put((byte) i);
        }
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
