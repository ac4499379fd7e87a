package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

/**
 * Base of a device's answers to setting requests. Each response reads its own fields in parse.
 */
public abstract class SettingsResponse extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Internal id of the request answered, -1 while unknown.
     */
    protected int mInternalId;

    protected byte[] mRoute = new byte[4];

    public SettingsResponse(int internalId) {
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
        return MessageType.SETTING_RESULT_SUCCESS_TYPE.type;
    }
}
