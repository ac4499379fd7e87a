package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

/**
 * Base of the exceptions a device answers a failed command or setting request with. It is a
 * message that is handed on, never thrown.
 */
public abstract class BladerunnerException extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Internal id of the request answered, -1 while unknown.
     */
    protected int mInternalId;

    protected byte[] mRoute = new byte[4];

    /**
     * Message id of the command or setting that failed.
     */
    protected int mInitiatorId;

    public BladerunnerException(int internalId) {
        mInternalId = internalId;
    }

    public void setRoute(BladeRunnerRoute route) {
        mRoute = route.getRoute();
    }

    public BladeRunnerRoute getRoute() {
        return new BladeRunnerRoute(mRoute);
    }

    public int getInternalId() {
        return mInternalId;
    }

    public void setInternalId(int internalId) {
        mInternalId = internalId;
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
        return MessageType.PERFORM_COMMAND_EXCEPTION_TYPE.type;
    }
}
