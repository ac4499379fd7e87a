/*
 * Carries a port number and a nonce as an event, with plain getters and setters.
 */
package com.jalbebex.bladerunner.protocol.control;

public class PortReadyEvent extends ControlEvent {
    private static final long serialVersionUID = 1L;

    private int mPort;
    /**
     * Stays 0 until setNonce is called; nothing here generates or checks it.
     */
    private long mNonce;

    public int getPort() {
        return mPort;
    }

    public void setPort(int port) {
        this.mPort = port;
    }

    public long getNonce() {
        return mNonce;
    }

    public void setNonce(long nonce) {
        this.mNonce = nonce;
    }
}
