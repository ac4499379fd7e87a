/*
 * Builds a perform-command message that configures an equalizer. Scenario, EQ count, EQ id and a
 * settings byte array are set through chainable setters. toByteArray writes them big-endian as
 * scenario (two bytes), count (two bytes), id (one byte), a two-byte settings length and then the
 * settings bytes. It passes the result with the message id, type and inherited route to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class HalConfigureEQCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = HalConfigureEQCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.HAL_CONFIGURE_EQ;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mScenario;
    private Integer mNumberOfEQs;
    private Integer mEQId;
    private byte[] mEQSettings;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public HalConfigureEQCommand setScenario (Integer scenario) {
        this.mScenario = scenario;
        return this;
    }
    public Integer getScenario () {
        return mScenario;
    }
    
    public HalConfigureEQCommand setNumberOfEQs (Integer numberOfEQs) {
        this.mNumberOfEQs = numberOfEQs;
        return this;
    }
    public Integer getNumberOfEQs () {
        return mNumberOfEQs;
    }
    
    public HalConfigureEQCommand setEQId (Integer eQId) {
        this.mEQId = eQId;
        return this;
    }
    public Integer getEQId () {
        return mEQId;
    }
    
    public HalConfigureEQCommand setEQSettings (byte[] eQSettings) {
        this.mEQSettings = eQSettings;
        return this;
    }
    public byte[] getEQSettings () {
        return mEQSettings;
    }
    
    
    public static final int ASSOCIATED_SETTING_ID = 4356;
    public static final int ASSOCIATED_EVENT_ID = 4356;
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // The size is seven fixed bytes plus the settings length, so four settings bytes give an
        // eleven-byte buffer.
        int byteSize = 0;
        byteSize += 2;
        byteSize += 2;
        byteSize += 1;
        
        byteSize += 2;
        
        byteSize += mEQSettings.length;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // Every field must be non-null here; unboxing a null number or reading the length of a
        // null array throws NullPointerException.
        serialized.putShort(mScenario.shortValue ());
        serialized.putShort(mNumberOfEQs.shortValue ());
        serialized.put(mEQId.byteValue ());
        
        // This length comes from the array itself and does not depend on mNumberOfEQs; the 16-bit
        // prefix holds lengths only up to 65535.
        serialized.putShort((short) this.mEQSettings.length);
        
        // Each byte widens to int and is cast back, so its value is unchanged.
        for (int i: mEQSettings) {
            serialized.put((byte) i);
        }
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
