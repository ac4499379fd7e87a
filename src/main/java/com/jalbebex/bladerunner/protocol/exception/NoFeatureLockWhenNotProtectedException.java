package com.jalbebex.bladerunner.protocol.exception;

import com.jalbebex.bladerunner.protocol.BladerunnerException;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Exception: The Feature Lock Status  characteristic is only valid when the
   Feature ID is write protected.
 *
 */
public class NoFeatureLockWhenNotProtectedException extends BladerunnerException {

    /* From Java docs:  "The serial version UID allows a Serializable class to evolve while preserving compatibility.
     * A serializable class can declare its own serialVersionUID explicitly by declaring a field
     * named "serialVersionUID" that must be static, final, and of type long."
     */
    private static final long serialVersionUID =1L;

    /**
     * Debugging TAG.
     */
    public static final String TAG = NoFeatureLockWhenNotProtectedException.class.getSimpleName();
    /**
     * Bladerunner Message ID for this message.
     */
    public static final ExceptionEnum MESSAGE_ID = ExceptionEnum.NO_FEATURE_LOCK_WHEN_NOT_PROTECTED;
    /**
     * Bladerunner Message type for this message.
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
        
    
    
        

    /**
     * @return int MESSAGE_ID for this message.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Constructor - used when deserializing from the BLADERUNNER protocol.
     * 
     * @param internalId
     *            The ID passed on to the base exception
     * 
     * @param message
     *            The byte[] read from the BLADERUNNER ports
     */
    public NoFeatureLockWhenNotProtectedException(int internalId, byte [] message) {
        // The base exception receives the internal ID before parse runs, so it is already set even
        // if parsing later throws.
        super(internalId);

        // Parsing reads bytes 6 and 7 of the header, so a message shorter than 8 bytes throws
        // ArrayIndexOutOfBoundsException here.
        parse(message);
    }

    /**
     * Constructor - used when building command for serialization.
     */
    public NoFeatureLockWhenNotProtectedException() {
        // -1 is passed as the internal ID for instances built by hand rather than deserialized.
        super(-1);
    }

    /**
     * Parse a byte array response based on the message specifications.
     * 
     * @param message
     *             The entire No Feature Lock When Not Protected Exception message, including header information.
     */
    public void parse(byte [] message) {

        // The initiator ID occupies header bytes 6 and 7, most significant byte first.
        int initiatorIdMsbIndex = 6;
        int payload_index    = 8;

        // Initiator ID is stored big-endian in two bytes
        int _initiatorId = (message[initiatorIdMsbIndex] & 0xFF)<<8;
        // The low byte is masked before it is added so that a byte of 0x80 or above adds 128 to
        // 255 rather than a negative value, e.g. 0x01 0x90 gives 400.
        _initiatorId += message[initiatorIdMsbIndex+ 1] & 0xFF;
        // The initiator is the only field this exception carries; its payload has no fields to
        // decode.
        setInitiatorId(_initiatorId);
        // Yank out entire payload
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(message,payload_index + Short.SIZE/8, message.length));
        
    }
}
