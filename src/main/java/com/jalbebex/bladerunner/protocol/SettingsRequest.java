package com.jalbebex.bladerunner.protocol;

/**
 * Base of the requests for a setting of a device. Each request builds its own frame in toByteArray.
 */
public abstract class SettingsRequest extends OutgoingMessageBase {

    private static final long serialVersionUID = 1L;

    /**
     * Type 0x4, shared by every setting request.
     */
    public int getMessageType() {
        return MessageType.SETTINGS_REQUEST_TYPE.type;
    }
}
