/*
 * Builds a perform-command message that simulates one button action on a list of buttons. The
 * action and the button list are set through chained setters as raw ints, and the nested enums
 * supply those ints through getValue(). toByteArray writes the action as one byte, the button
 * count as a short and each button id as a short, then passes the payload to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class ButtonSimulationCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = ButtonSimulationCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.BUTTON_SIMULATION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    private Integer mButtonAction;
    private int[] mButtonIDs;


    public ButtonSimulationCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Codes for the action byte; setButtonAction takes an Integer, so nothing ties the stored
     * value to this enum or checks its range.
     */
    public enum ButtonAction {
        ButtonActionSkp(0),
        ButtonActionMkp(1),
        ButtonActionLkp(2),
        ButtonActionVlkp(3),
        ButtonActionDkp(4),
        ButtonActionVvlkp(5),
        ButtonActionSlkp(6),
        ButtonActionPress(7),
        ButtonActionRelease(8);

        int value;

        private ButtonAction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public ButtonSimulationCommand setButtonAction(Integer buttonaction) {
        mButtonAction = buttonaction;
        return this;
    }

    public Integer getButtonAction() {
        return mButtonAction;
    }

    /**
     * Codes for the entries of the button list, each sent as a short.
     */
    public enum ButtonIDs {
        ButtonIdCallAnswerEnd(0),
        ButtonIdMute(1),
        ButtonIdVolumeUp(2),
        ButtonIdVolumeDown(3),
        ButtonIdMobileCallAnswerEnd(4),
        ButtonIdComputerCallAnswerEnd(5),
        ButtonIdDeskPhoneCallAnswerEnd(6),
        ButtonIdHook(7),
        ButtonIdVR(8),
        ButtonIdPower(9),
        ButtonIdDectSubscription(10),
        ButtonIdBluetoothPairing(11);

        int value;

        private ButtonIDs(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public ButtonSimulationCommand setButtonIDs(int[] buttonids) {
        mButtonIDs = buttonids;
        return this;
    }

    public int[] getButtonIDs() {
        return mButtonIDs;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        // The size is 1 + 2 + 2 per button. Action 7 with buttons {2, 3} gives 07 00 02 00 02 00
        // 03, seven bytes. An empty array still sends the action and a zero count, while a null
        // action or list throws.
        int payloadLength = 0;
        payloadLength += 1;
        payloadLength += 2;
        payloadLength += 2 * mButtonIDs.length;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.put(mButtonAction.byteValue());
        freeBuffer.putShort((short)mButtonIDs.length);
        // The loop variable holds button ids, not bytes; each id is cut to its low 16 bits.
        for (int byteInt : mButtonIDs) {
            freeBuffer.putShort((short)byteInt);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
