package com.jalbebex.bladerunner.protocol.control;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;

/**
 * Provides a convenience superclass for control requests, abstracting common
 * behaviors.  All ControlRequests have internal routing ids and may target
 * a Bluetooth device.
 */
public abstract class ControlRequest extends BluetoothDeviceHelper implements OutgoingMessage {

	private static final long serialVersionUID = 1L;

	/**
	 * Random ID for internal processing.
	 */
	protected int mInternalId;

	/**
	 * Device that this command is targeting
	 */
	protected BluetoothDevice mTargetDevice;

	protected byte[] mRoute = new byte[4];

	protected String mSenderPackage;
	protected String mSenderClassName;

	/**
	 * A null component throws here. getSenderComponent must only be called after this, since both
	 * names start out null.
	 */
	public void setSenderComponent(ComponentName senderComponent) {
		mSenderPackage = senderComponent.getPackageName();
		mSenderClassName = senderComponent.getClassName();
	}

	public ComponentName getSenderComponent() {
		return new ComponentName(mSenderPackage, mSenderClassName);
	}

	public void setRoute(BladeRunnerRoute route) {
		// Stores the array returned by the route rather than a copy made here.
		mRoute = route.getRoute();
	}

	public int getBladerunnerMessageId() {
		return -1;
	}

	public BladeRunnerRoute getRoute() {
		return new BladeRunnerRoute(mRoute);
	}


	public int getInternalId() {
		return mInternalId;
	}

	public ControlRequest() {
		// The id falls between zero and Integer.MAX_VALUE minus one. For example, 0.25 gives
		// 536870911. It is not guaranteed to be unique.
		mInternalId = new Double(Math.random() * Integer.MAX_VALUE).intValue();
	}

	public String getName() {
		return this.getClass().getSimpleName();
	}

	public int getMessageType() {
		return -1;
	}

	/**
	 * Returns an empty array because control requests are not serialised as protocol bytes.
	 */
	public byte[] toByteArray() {
		return new byte[0];
	}
}
