/*
 * Decodes an error reply whose payload lists service mode numbers, and keeps the initiator id and
 * those modes for callers. The parsing constructor fills both from a raw message. The no-argument
 * constructor passes an internal id of -1, and setModes then supplies the modes.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidServiceModesException extends BladerunnerException {

    private static final long serialVersionUID = 1L;

    public static final String TAG = InvalidServiceModesException.class.getSimpleName();
    public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_SERVICE_MODES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private int[] mModes;

    /**
     * Stores the given array itself and returns this, so it can be chained after the no-argument
     * constructor.
     */
    public InvalidServiceModesException setModes(int[] modes) {
        mModes = modes;
        return this;
    }
    public int[] getModes() {
        return mModes;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Bladerunner message.
     */
    public InvalidServiceModesException(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public InvalidServiceModesException() {
        super(-1);
    }

    public void parse(byte[] message) {
        int start = 8;
        // Bytes 6 and 7 form a big-endian initiator id, so 0x01 then 0x2C gives 256 + 44 = 300.
        int initiatorId = ((message[6] & 0xFF)<<8);
        initiatorId+=message[7] & 0xFF;
        setInitiatorId(initiatorId);
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message,start+2,message.length));
        // Bytes 8 and 9 are skipped. The 16-bit count is read from offset 10, and each mode takes
        // two more bytes, so a count of 2 needs four bytes or get throws BufferUnderflowException.
        int mModesLength = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;
        mModes = new int[mModesLength];
        for (int i = 0; i < mModesLength; i++) {
            mModes[i] = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;
        }
    }
}
