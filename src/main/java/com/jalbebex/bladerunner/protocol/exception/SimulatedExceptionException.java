/*
 * Decodes an error reply whose only field read is the initiator id, from message bytes 6 and 7.
 * Building from a message stores the internal id and parses. The no-argument constructor passes -1
 * and skips parsing.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SimulatedExceptionException extends BladerunnerException {

    private static final long serialVersionUID = 1L;

    public static final String TAG = SimulatedExceptionException.class.getSimpleName();
    public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.SIMULATED_EXCEPTION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Bladerunner message.
     */
    public SimulatedExceptionException(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Passes internal id -1 and skips parse, so no message bytes are needed to build this
     * instance.
     */
    public SimulatedExceptionException() {
        super(-1);
    }

    public void parse(byte[] message) {
        int start = 8;
        int initiatorId = ((message[6] & 0xFF)<<8);
        initiatorId+=(message[7] & 0xFF);
        setInitiatorId(initiatorId);
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message,start+2,message.length));
    }
}
