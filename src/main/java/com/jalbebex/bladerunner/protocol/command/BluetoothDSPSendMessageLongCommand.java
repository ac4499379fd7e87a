/*
 * Builds a perform-command message that carries a DSP message id and a variable-length byte
 * parameter. toByteArray writes the id as a short, then the parameter length as a short, then the
 * raw bytes, and passes the result to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class BluetoothDSPSendMessageLongCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = BluetoothDSPSendMessageLongCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.BLUETOOTH_DSP_SEND_MESSAGE_LONG;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    private Integer mMessageId;
    /**
     * Must be non-null before toByteArray; an empty array gives a four-byte payload with a zero
     * count.
     */
    private byte[] mParameter;


    public BluetoothDSPSendMessageLongCommand() {
        
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public BluetoothDSPSendMessageLongCommand setMessageId(Integer messageid) {
        mMessageId = messageid;
        return this;
    }

    public Integer getMessageId() {
        return mMessageId;
    }

    public BluetoothDSPSendMessageLongCommand setParameter(byte[] parameter) {
        mParameter = parameter;
        return this;
    }

    public byte[] getParameter() {
        return mParameter;
    }

    public HashSet<String> getIdentifier() {
        return null;
    }

    @Override
    public byte[] toByteArray() {

        // The size is 2 + 2 + length. An id of 16 with parameter {1, 2, 3} gives 00 10 00 03 01 02
        // 03, seven bytes.
        int payloadLength = 0;
        payloadLength += 2;
        payloadLength += 2;
        payloadLength += mParameter.length;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.putShort(mMessageId.shortValue());
        // The count field holds only the low 16 bits of the array length.
        freeBuffer.putShort((short)mParameter.length);
        // Each byte widens to int and is cast back, so values come out unchanged and in their
        // original order.
        for (int byteInt : mParameter) {
            freeBuffer.put((byte)byteInt);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
