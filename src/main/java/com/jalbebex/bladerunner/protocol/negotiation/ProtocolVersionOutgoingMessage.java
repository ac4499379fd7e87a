/*
 * Builds the protocol version request sent to a device. It holds a four-byte route, a random
 * internal id and the sender component's package and class names. toByteArray wraps a fixed
 * three-byte payload and the current route through MessageUtility.prepareMessage with the protocol
 * version message type. setRoute should be called before serialising so that the route is the one
 * intended.
 */
package com.jalbebex.bladerunner.protocol.negotiation;

import android.content.ComponentName;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;

public class ProtocolVersionOutgoingMessage extends BluetoothDeviceHelper implements OutgoingMessage {

    private static final long serialVersionUID = 1L;

    //-------------------------------------------------
    // OutgoingMessage
    //-------------------------------------------------

    /**
     * Internal sender reference.
     */
    public void setSenderComponent( ComponentName componentName ) {
        // Keeps only the two name strings. getSenderComponent rebuilds a ComponentName from them,
        // so it relies on this having been called first.
        mSenderPackage = componentName.getPackageName();
        mSenderClassName = componentName.getClassName();
    }
    public ComponentName getSenderComponent() {
        return new ComponentName( mSenderPackage, mSenderClassName );
    }
    protected String mSenderPackage;
    protected String mSenderClassName;

    @Override
    public BladeRunnerRoute getRoute() {
        // Builds a new BladeRunnerRoute from the stored byte array rather than returning the
        // object that was passed to setRoute.
        return new BladeRunnerRoute(mRoute);
    }

    @Override
    public void setRoute(BladeRunnerRoute route) {
        mRoute = route.getRoute();
    }

    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }

    /**
     * Internal application reference.
     */
    private int mInternalId;

    /**
     * Device route.
     */
    private byte[] mRoute = new byte[4];

    @Override
    public int getInternalId(){
        return mInternalId;
    }

    //-------------------------------------------------

    public ProtocolVersionOutgoingMessage() {
        // Truncating a random double below Integer.MAX_VALUE gives an id from 0 up to
        // Integer.MAX_VALUE - 1.
        mInternalId = new Double(Math.random() * Integer.MAX_VALUE).intValue();
    }

	@Override
	public int getMessageType() {
		return MessageType.PROTOCOL_VERSION_TYPE.type;
	}

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

	@Override
	public byte[] toByteArray() {

		// The payload is a fixed three bytes that is the same for every instance. Only the route
		// given to prepareMessage changes between messages.
		byte[] data = {1, 1, 0};
		byte[] message = MessageUtility.prepareMessage(0, MessageType.PROTOCOL_VERSION_TYPE.type, data,mRoute);
		return message;
	}
}
