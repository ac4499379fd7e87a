package com.jalbebex.bladerunner.protocol;

/**
 * Receives the service's answer to one request.
 */
public interface MessageCallback {

    void onSuccess(IncomingMessage message);

    /**
     * Failures arrive as exception messages passed here, never as thrown exceptions.
     */
    void onFailure(BladerunnerException exception);
}
