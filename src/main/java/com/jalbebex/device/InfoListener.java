package com.jalbebex.device;

import com.jalbebex.device.info.Info;

/**
 * Listener for various types of device Info and information regarding the subscription state.
 * <p/>
 * This is for receiving updates of Events, Cached Setting or Settings Response information.
 */
public interface InfoListener {

    /**
     * Notifies the listener of a change in the subscription state
     *
     * @param oldSubscription The old subscription
     * @param newSubscription The new subscription
     */
    public void onSubscriptionChanged(Subscription oldSubscription, Subscription newSubscription);

    /**
     * @param info {@link com.jalbebex.device.info.Info} containing everything
     */
    public void onInfoReceived(Info info);
}
