package com.jalbebex.bladerunner.protocol;

import java.util.HashSet;

/**
 * Base of the commands a device performs. Each command builds its own frame in toByteArray.
 */
public abstract class Command extends OutgoingMessageBase {

    private static final long serialVersionUID = 1L;

    /**
     * Every command frame carries type 0x7 in its type nibble.
     */
    public int getMessageType() {
        return MessageType.PERFORM_COMMAND_TYPE.type;
    }

    /**
     * @return the names of the fields that identify what the command targets, or null when none do
     */
    public HashSet<String> getIdentifier() {
        // Subclasses override this; the base command targets nothing.
        return null;
    }
}
