package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

/**
 * Base of the results of the commands a device performed.
 */
public abstract class CommandResult extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Internal id of the command answered, -1 while unknown.
     */
    protected int mInternalId;

    protected byte[] mRoute = new byte[4];

    public CommandResult(int internalId) {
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

    public int getType() {
        return MessageType.PERFORM_COMMAND_SUCCESS_TYPE.type;
    }
}
