package com.jalbebex.bladerunner.protocol.control;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.IncomingMessage;

/**
 *	Provides a convenience superclass for control events, abstracting common
 *	behaviors.  All ControlEvents have internal routing ids and may contain
 *	associated Bluetooth device information.
 */
public abstract class ControlEvent extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;
	/**
	 * Random ID for internal processing.
	 */
	protected int mInternalId;

	/**
	 * Defaults to four zero bytes until setRoute is called.
	 */
	protected byte[] mRoute = new byte[4];



	public void setRoute(BladeRunnerRoute route) {
		mRoute = route.getRoute();
	}

	public BladeRunnerRoute getRoute() {
		return new BladeRunnerRoute(mRoute);
	}

	public int getBladerunnerMessageId() {
		return -1;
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
	 * Intentionally empty; control events carry no byte payload to read.
	 */
	public void parse(byte[] message) {
	}

}
