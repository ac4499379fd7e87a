package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * SettingEnum.USB_PID with result MessageType.SETTING_RESULT_SUCCESS_TYPE
 *
 */
public class USBPIDResponse extends SettingsResponse {
    /**
     * Serial id for java serializable interface
     */
    private static final long serialVersionUID = 1L;
    /**
     * Tag used for logging debug messages
     */
    public static final String TAG = USBPIDRequest.class.getSimpleName();
    /**
     * bladerunner message id for this message
     */
    public static final SettingEnum MESSAGE_ID = SettingEnum.USB_PID;
    /**
     * Bladerunner message type for this message
     */
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    /**
     * Unsigned 16-bit, 0 to 65535, so it is held in an Integer rather than a signed short.
     */
    private Integer mPid = null;  //[bytes:2]

    /**
     * Set the pid for this response
     *
     * @param pid the pid value
     * @return a reference to this USBPIDResponse object
     */
    public USBPIDResponse setPid(Integer pid) {
        mPid = pid;
        return this;
    }

    /**
     * Get the pid for this response
     *
     * @return a pid value
     */
    public Integer getPid() {
        return mPid;
    }

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Construct a USBPID response message object form a raw byte array
     *
     * @param internalId the internal id used by Bladerunner for this message
     * @param message    the raw message byte array
     */
    public USBPIDResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Construct an empty USBPID response message object
     */
    public USBPIDResponse() {
        // Passes -1 as the internal id. mPid stays null until setPid is called.
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Skips the 8-byte header. Input under 8 bytes throws ArrayIndexOutOfBoundsException.
        ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // Big-endian: the left get() runs first and gives the high byte, so 0x12 0x34 is 4660. The
        // masks keep 0xFF 0xFF at 65535, not -1. Fewer than 2 payload bytes throws
        // BufferUnderflowException.
        mPid = (buffer.get() & 0xFF) << 8 | (buffer.get() & 0xFF);
    }
}
