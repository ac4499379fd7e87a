/*
 * Decodes the reply to a DSP tuning message into a byte array. The parsing constructor hands the
 * raw reply to parse. The no-argument constructor uses internal id -1 and leaves the data null
 * until setData is called.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DSPTuningMessageResult extends CommandResult
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = DSPTuningMessageCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.DSP_TUNING_MESSAGE;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
 
    
    private byte[] mData;
    
    public DSPTuningMessageResult (int internalId, byte[] rawBytes) {
        super (internalId);
        parse (rawBytes);
    }

    public DSPTuningMessageResult () {
        super (-1);
    }

    public DSPTuningMessageResult setData(byte[] data) {
        this.mData = data;
        return this;
    }
    
    
    public byte[] getData() {
        return mData;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public void parse(byte[] rawBytes) {
        // Everything before index 8 is skipped; input shorter than eight bytes makes copyOfRange
        // throw.
        int metaData = 8;
        ByteBuffer serialized = ByteBuffer
                .wrap(Arrays.copyOfRange (rawBytes,
                        metaData, rawBytes.length));
        // Reads an unsigned big-endian 16-bit count, so bytes 01 00 give 256; if fewer bytes
        // follow than the count, get throws BufferUnderflowException.
        int size = (serialized.get () & 0xFF) << 8 |
                   (serialized.get () & 0xFF);
        mData = new byte[size];
        for (int i = 0; i < mData.length; i++) {
            mData[i] = serialized.get ();
        }

    }

}
