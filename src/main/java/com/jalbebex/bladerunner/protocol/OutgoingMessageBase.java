package com.jalbebex.bladerunner.protocol;

import android.content.ComponentName;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;

/**
 * What commands and setting requests share: a random internal id, the route and the sender.
 */
abstract class OutgoingMessageBase extends BluetoothDeviceHelper implements OutgoingMessage {

    private static final long serialVersionUID = 1L;

    /**
     * Random id for internal processing, from zero up to Integer.MAX_VALUE.
     */
    protected int mInternalId = new Double(Math.random() * Integer.MAX_VALUE).intValue();

    /**
     * The route's four bytes; the local route until setRoute is called.
     */
    protected byte[] mRoute = new byte[4];

    /**
     * ComponentName is not Serializable, so the sender is kept as two strings.
     */
    protected String mSenderPackage;
    protected String mSenderClassName;

    public void setSenderComponent(ComponentName senderComponent) {
        // A null component throws here.
        mSenderPackage = senderComponent.getPackageName();
        mSenderClassName = senderComponent.getClassName();
    }

    public ComponentName getSenderComponent() {
        // Builds a new ComponentName on each call. Both parts are null until setSenderComponent is
        // called.
        return new ComponentName(mSenderPackage, mSenderClassName);
    }

    public void setRoute(BladeRunnerRoute route) {
        // Copies, so a later change to the route passed in does not reach this message.
        mRoute = route.getRoute();
    }

    public BladeRunnerRoute getRoute() {
        return new BladeRunnerRoute(mRoute);
    }

    public int getInternalId() {
        return mInternalId;
    }

    /**
     * Renaming a subclass changes its name.
     */
    public String getName() {
        return getClass().getSimpleName();
    }
}
