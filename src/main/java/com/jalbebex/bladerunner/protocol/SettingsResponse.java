package com.jalbebex.bladerunner.protocol;

/**
 * Base of a device's answers to setting requests. Each response reads its own fields in parse.
 */
public abstract class SettingsResponse extends IncomingMessageBase {

    private static final long serialVersionUID = 1L;

    /**
     * @param internalId the internal id of the request answered, -1 while unknown
     */
    public SettingsResponse(int internalId) {
        super(internalId);
    }

    /**
     * Always 0x5. Setting failures arrive as BladerunnerException subclasses.
     */
    public int getType() {
        return MessageType.SETTING_RESULT_SUCCESS_TYPE.type;
    }
}
