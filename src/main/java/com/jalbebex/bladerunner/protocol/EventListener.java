package com.jalbebex.bladerunner.protocol;

/**
 * Receives the events that devices raise.
 */
public interface EventListener {

    /**
     * Called for each registered listener. A listener may unregister itself during this call.
     */
    void onEventReceived(Event event);
}
