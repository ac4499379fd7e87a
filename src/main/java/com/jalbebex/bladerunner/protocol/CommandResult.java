package com.jalbebex.bladerunner.protocol;

/**
 * Base of the results of the commands a device performed.
 */
public abstract class CommandResult extends IncomingMessageBase {

    private static final long serialVersionUID = 1L;

    /**
     * @param internalId the internal id of the command answered, -1 while unknown
     */
    public CommandResult(int internalId) {
        super(internalId);
    }

    /**
     * Always 0x8. Failed commands answer with BladerunnerException instead.
     */
    public int getType() {
        return MessageType.PERFORM_COMMAND_SUCCESS_TYPE.type;
    }
}
