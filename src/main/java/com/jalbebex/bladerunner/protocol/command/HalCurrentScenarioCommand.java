/*
 * Builds a perform-command message that selects the current scenario. The nested enum names
 * scenarios 0 through 7, but setScenario takes a plain Integer, so an enum constant is sent
 * through its getValue. toByteArray writes the integer as a two-byte big-endian short and passes
 * it with the message id, type and inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class HalCurrentScenarioCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = HalCurrentScenarioCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.HAL_CURRENT_SCENARIO;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mScenario;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    /**
     * Each constant carries a distinct number that matches its declaration order.
     */
    public enum Scenario {
        Current(0),
        MixedGaming(1),
        MixedGamingNoChat(2),
        MixedGamingChatIn(3),
        Conference(4),
        Phone(5),
        Media(6),
        Gaming(7);
        int value;

        Scenario(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    
    public HalCurrentScenarioCommand setScenario (Integer scenario) {
        this.mScenario = scenario;
        return this;
    }
    public Integer getScenario () {
        return mScenario;
    }
    
    
    public static final int ASSOCIATED_SETTING_ID = 4352;
    public static final int ASSOCIATED_EVENT_ID = 4352;
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 2;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // Media gives 00 06; only the low 16 bits are kept, and a null scenario throws
        // NullPointerException.
        serialized.putShort(mScenario.shortValue ());
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
