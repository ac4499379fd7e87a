package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants;

/**
 * Base of the events a device raises. Each event reads its own fields in parse; the route is that
 * of the device that raised it.
 */
public abstract class Event extends IncomingMessageBase {

    private static final long serialVersionUID = 1L;

    /**
     * Events answer no request, so they carry the event id.
     */
    public Event() {
        // Every event gets this same internal id, whatever device raised it.
        super(BladeRunnerServiceConstants.InternalId.EVENT_ID);
    }

    /**
     * Type 0xA, shared by every event.
     */
    public int getType() {
        return MessageType.EVENT_TYPE.type;
    }
}
