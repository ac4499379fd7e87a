/*
 * Stands for a protocol version reply from a device, identified only by its message type. No
 * payload is decoded and no route is kept. Only the internal id holds state, and it stays 0 until
 * setInternalId is called.
 */
package com.jalbebex.bladerunner.protocol.negotiation;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

public class ProtocolVersionIncomingMessage extends BluetoothDeviceHelper implements IncomingMessage{

	private static final long serialVersionUID = 1L;
	public static final String TAG = ProtocolVersionIncomingMessage.class.getSimpleName();


    //------------------------------------------------------
    // IncomingMessage
    //------------------------------------------------------

    /**
     * Internal application reference.
     */
    private int mInternalId;

    @Override
	public int getType() {
		return MessageType.DEVICE_PROTOCOL_VERSION_TYPE.type;
	}

    @Override
    public void parse(byte[] data){
    }

    @Override
    public int getInternalId(){
        return mInternalId;
    }

    @Override
    public void setInternalId( int internalId ) {
        mInternalId = internalId;
    }

    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }

    @Override
    public void setRoute(BladeRunnerRoute route) {

    }

    @Override
    public BladeRunnerRoute getRoute() {
        return null;
    }
}
