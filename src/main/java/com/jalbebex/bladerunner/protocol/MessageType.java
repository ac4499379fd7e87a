package com.jalbebex.bladerunner.protocol;

/**
 * The 4-bit message type that a frame carries in the low nibble of its sixth byte.
 */
public enum MessageType {
    /**
     * Values must fit in four bits, because prepareMessage keeps only the low nibble of the type.
     */
    PROTOCOL_VERSION_TYPE(0x1),
    DEVICE_PROTOCOL_VERSION_TYPE(0x2),
    METADATA_TYPE(0x3),
    SETTINGS_REQUEST_TYPE(0x4),
    SETTING_RESULT_SUCCESS_TYPE(0x5),
    SETTING_RESULT_EXCEPTION_TYPE(0x6),
    PERFORM_COMMAND_TYPE(0x7),
    PERFORM_COMMAND_SUCCESS_TYPE(0x8),
    PERFORM_COMMAND_EXCEPTION_TYPE(0x9),
    EVENT_TYPE(0xA);

    public final int type;

    MessageType(int type) {
        this.type = type;
    }
}
