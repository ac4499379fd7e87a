/*
 * Builds a perform-command message that sends a DSP message id and four parameters as a fixed
 * ten-byte payload. Each value has its own chained setter. toByteArray writes all five in a fixed
 * order as big-endian shorts and passes the array to MessageUtility.prepareMessage. No setting id
 * or event id is declared for this command.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class BluetoothDSPSendMessageCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = BluetoothDSPSendMessageCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.BLUETOOTH_DSP_SEND_MESSAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    /**
     * This id is part of the payload. It is separate from MESSAGE_ID, which identifies the command
     * itself.
     */
    private Integer mMessageId;
    private Integer mParameterA;
    private Integer mParameterB;
    private Integer mParameterC;
    private Integer mParameterD;


    public BluetoothDSPSendMessageCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public BluetoothDSPSendMessageCommand setMessageId(Integer messageid) {
        mMessageId = messageid;
        return this;
    }

    public Integer getMessageId() {
        return mMessageId;
    }

    public BluetoothDSPSendMessageCommand setParameterA(Integer parameterA) {
        mParameterA = parameterA;
        return this;
    }

    public Integer getParameterA() {
        return mParameterA;
    }

    public BluetoothDSPSendMessageCommand setParameterB(Integer parameterB) {
        mParameterB = parameterB;
        return this;
    }

    public Integer getParameterB() {
        return mParameterB;
    }

    public BluetoothDSPSendMessageCommand setParameterC(Integer parameterC) {
        mParameterC = parameterC;
        return this;
    }

    public Integer getParameterC() {
        return mParameterC;
    }

    public BluetoothDSPSendMessageCommand setParameterD(Integer parameterD) {
        mParameterD = parameterD;
        return this;
    }

    public Integer getParameterD() {
        return mParameterD;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        // Five 16-bit fields make 10 bytes; all five must be non-null, because each is unboxed
        // with shortValue().
        int payloadLength = 0;
        payloadLength += 2;
        payloadLength += 2;
        payloadLength += 2;
        payloadLength += 2;
        payloadLength += 2;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        // The order is fixed: id, then A, B, C, D. With id 3 and parameters 1, 2, 0 and 65535 the
        // payload is 00 03 00 01 00 02 00 00 FF FF, because shortValue keeps the low 16 bits and
        // turns 65535 into -1.
        freeBuffer.putShort(mMessageId.shortValue());
        freeBuffer.putShort(mParameterA.shortValue());
        freeBuffer.putShort(mParameterB.shortValue());
        freeBuffer.putShort(mParameterC.shortValue());
        freeBuffer.putShort(mParameterD.shortValue());

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
