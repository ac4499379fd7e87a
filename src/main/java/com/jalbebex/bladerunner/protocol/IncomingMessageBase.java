package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

/**
 * What results, setting responses, exceptions and events share: the internal id of the request
 * answered and the route of the device that sent them.
 */
abstract class IncomingMessageBase extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Internal id of the request answered, -1 while unknown.
     */
    protected int mInternalId;

    /**
     * The local route until setRoute is called. Both setRoute and getRoute copy, so the array is
     * never shared with callers.
     */
    protected byte[] mRoute = new byte[4];

    /**
     * -1 when the request answered is not yet known. Events pass the event id instead.
     */
    IncomingMessageBase(int internalId) {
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
}
