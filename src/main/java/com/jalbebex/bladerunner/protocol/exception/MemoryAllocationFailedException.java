/*
 * Decodes an error reply whose only field read is the initiator id, taken from message bytes 6 and
 * 7. The parsing constructor stores the internal id and parses at once. The no-argument
 * constructor passes -1 and reads no bytes.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class MemoryAllocationFailedException extends BladerunnerException {

    private static final long serialVersionUID = 1L;

    public static final String TAG = MemoryAllocationFailedException.class.getSimpleName();
    public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.MEMORY_ALLOCATION_FAILED;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Bladerunner message.
     */
    public MemoryAllocationFailedException(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public MemoryAllocationFailedException() {
        super(-1);
    }

    public void parse(byte[] message) {
        int start = 8;
        // Masking with 0xFF keeps each byte unsigned, so bytes 0xFF 0xFF give 65535 rather than a
        // negative id.
        int initiatorId = ((message[6] & 0xFF)<<8);
        initiatorId+=(message[7] & 0xFF);
        setInitiatorId(initiatorId);
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message,start+2,message.length));
    }
}
