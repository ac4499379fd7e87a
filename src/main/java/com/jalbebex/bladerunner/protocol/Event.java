package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants;

/**
 * Base of the events a device raises. Each event reads its own fields in parse; the route is that
 * of the device that raised it.
 */
public abstract class Event extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Events answer no request, so they carry the event id.
     */
    protected int mInternalId = BladeRunnerServiceConstants.InternalId.EVENT_ID;

    protected byte[] mRoute = new byte[4];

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
        return MessageType.EVENT_TYPE.type;
    }
}
