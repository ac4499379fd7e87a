package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.IncomingMessage;

/**
 *	Provides a convenience superclass for control responses, abstracting common
 *	behaviors.  All ControlResponses have internal routing ids and may contain
 *	associated Bluetooth device information.
 */
public abstract class ControlResponse extends BluetoothDeviceHelper implements IncomingMessage {

	private static final long serialVersionUID = 1L;
	/**
	 * Random ID for internal processing.
	 */
	protected int mInternalId;

	protected byte[] mRoute = new byte[4];

	public void setRoute(BladeRunnerRoute route) {
		mRoute = route.getRoute();
	}

    public int getBladerunnerMessageId() {
        return -1;
    }

	public BladeRunnerRoute getRoute() {
		return new BladeRunnerRoute(mRoute);
	}

	public int getType() {
		return -1;
	}

	public int getInternalId() {
		return mInternalId;
	}

	public void setInternalId(int internalId) {
		this.mInternalId = internalId;
	}

	/**
	 * Intentionally empty; control responses carry no byte payload.
	 */
	public void parse(byte[] message) {
	}

}
