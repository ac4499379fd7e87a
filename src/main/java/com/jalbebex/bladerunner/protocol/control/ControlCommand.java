package com.jalbebex.bladerunner.protocol.control;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;

/**
 *	Provides a convenience superclass for control commands, abstracting common
 *	behaviors.  All ControlCommands have internal routing ids and may target
 *	a Bluetooth device.
 */
public abstract class ControlCommand extends BluetoothDeviceHelper implements OutgoingMessage {

    private static final long serialVersionUID = 1L;
	/**
	 * Random ID for internal processing.
	 */
	protected int mInternalId;

	/**
	 * Device that this command is targeting
	 */
	protected BluetoothDevice mTargetDevice;

	/**
	 * Defaults to four zero bytes until setRoute is called.
	 */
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
		// Builds a new ComponentName on each call.
		return new ComponentName(mSenderPackage, mSenderClassName);
	}

	public void setRoute(BladeRunnerRoute route) {
		// Stores the array returned by the route rather than a copy made here.
		mRoute = route.getRoute();
	}

	public BladeRunnerRoute getRoute() {
		return new BladeRunnerRoute(mRoute);
	}

    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }

	public int getInternalId() {
		return mInternalId;
	}

	public ControlCommand() {
		// The id falls between zero and Integer.MAX_VALUE minus one. For example, 0.5 gives
		// 1073741823. It is random, so two commands can share an id.
		mInternalId = new Double(Math.random() * Integer.MAX_VALUE).intValue();
	}

	public String getName() {
		return this.getClass().getSimpleName();
	}

	public int getMessageType() {
		return -1;
	}

	/**
	 * Returns an empty array because control commands are not serialised as protocol bytes.
	 */
	public byte[] toByteArray() {
		return new byte[0];
	}

}
