package com.jalbebex.bladerunner.protocol;

/**
 * Base of the exceptions a device answers a failed command or setting request with. It is a
 * message that is handed on, never thrown.
 */
public abstract class BladerunnerException extends IncomingMessageBase {

    private static final long serialVersionUID = 1L;

    /**
     * Message id of the command or setting that failed.
     */
    protected int mInitiatorId;

    /**
     * @param internalId the internal id of the request answered, -1 while unknown
     */
    public BladerunnerException(int internalId) {
        super(internalId);
    }

    public int getInitiatorId() {
        return mInitiatorId;
    }

    public void setInitiatorId(int initiatorId) {
        mInitiatorId = initiatorId;
    }

    /**
     * Setting exceptions share these classes; the frame's own type tells the two apart.
     */
    public int getType() {
        // Used for setting failures too, so this cannot tell them apart.
        return MessageType.PERFORM_COMMAND_EXCEPTION_TYPE.type;
    }
}
