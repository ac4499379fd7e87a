/*
 * Exception for an invalid service configuration that reports a fixed message id and, when built
 * from raw bytes, wraps the bytes after an 8-byte header in a buffer.
 */
package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class InvalidServiceConfigurationException extends BladerunnerException {
    public static final String TAG = InvalidServiceConfigurationException.class.getSimpleName();

    public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.INVALID_SERVICE_CONFIGURATION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    /**
     * A message shorter than 8 bytes makes copyOfRange throw IllegalArgumentException.
     */
    public InvalidServiceConfigurationException(int messageId, byte[] message) {
        super(messageId);
        parse(message);
    }

    public InvalidServiceConfigurationException() {
        // Skips parsing entirely.
        super(-1);
    }

    @Override
    public void parse(byte[] bytes) {
        // Payload starts after the 8-byte header
        ByteBuffer payload = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 8, bytes.length));
    }
}
