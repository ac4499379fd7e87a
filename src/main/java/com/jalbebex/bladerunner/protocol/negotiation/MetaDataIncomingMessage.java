/*
 * Decodes a metadata message into four lists: supported commands, settings, events and eligible
 * ports, in that wire order. The constructor creates empty lists and then parses, so the lists are
 * filled before the getters can be called. The internal id starts as a random value and the route
 * is empty until the router sets one. The getters return the live lists, so callers share and can
 * change the parsed state.
 */
package com.jalbebex.bladerunner.protocol.negotiation;

import android.util.Log;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.BluetoothDeviceHelper;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Message describing current device meta data (supported commands, settings and events, eligible ports).
 */
public class MetaDataIncomingMessage extends BluetoothDeviceHelper implements IncomingMessage {

    private static final long serialVersionUID = 1L;
    public static final String TAG = MetaDataIncomingMessage.class.getSimpleName();
    List<Integer> supportedSettings;
    List<Integer> supportedCommands;
    List<Integer> supportedEvents;
    List<Integer> eligiblePorts;
    /**
     * Math.random() is below 1, so the product falls in [0, Integer.MAX_VALUE) and the truncated
     * id is never negative. setInternalId can replace it.
     */
    private int mInternalId = new Double(Math.random() * Integer.MAX_VALUE).intValue();
    private BladeRunnerRoute mRoute;

    //------------------------------------------------------
    // IncomingMessage
    //------------------------------------------------------

    @Override
    public void setRoute(BladeRunnerRoute route) {
        mRoute = route;
    }

    @Override
    public BladeRunnerRoute getRoute() {
        return mRoute;
    }

    @Override
    public int getBladerunnerMessageId() {
        return -1;
    }

    @Override
    public int getInternalId() {
        return mInternalId;
    }

    @Override
    public void setInternalId(int internalId) {
        mInternalId = internalId;
    }

    //------------------------------------------------------

    public MetaDataIncomingMessage(byte[] message){
        // The lists must exist before parse runs because parse only appends. Calling parse again
        // on the same object adds a second copy of the entries.
        supportedCommands = new LinkedList<Integer>();
        supportedSettings = new LinkedList<Integer>();
        supportedEvents = new LinkedList<Integer>();
        eligiblePorts = new LinkedList<Integer>();
        parse(message);
    }

    public List<Integer> getSupportedSettings() {
        return supportedSettings;
    }

    public List<Integer> getSupportedCommands() {
        return supportedCommands;
    }

    public List<Integer> getSupportedEvents() {
        return supportedEvents;
    }

    public List<Integer> getEligiblePorts() {
        return eligiblePorts;
    }

    @Override
    public int getType() {
        return MessageType.METADATA_TYPE.type;
    }

    @Override
    public void parse(byte[] message) {
        //Starts at 6th index; each list is a 16-bit length followed by its entries
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message,6,message.length));

        // Each count is big-endian, so bytes 0x00 0x03 mean three commands follow, each taking two
        // bytes.
        int supportedCommandTypesLength = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;

        Log.d(TAG,"CL: "+supportedCommandTypesLength);

        for (int i = 0 ; i < supportedCommandTypesLength ; i++){

            int supportedCommand = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;
            supportedCommands.add(supportedCommand);

            // Masking with 0xffff keeps the hex log at four digits, for example 0x1234.
            Log.d(TAG,"Supported command: "+String.format("0x%04X",(supportedCommand &0xffff)));
        }

        int supportedSettingTypesLength = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;

        Log.d(TAG,"SL: "+supportedSettingTypesLength);

        for (int i = 0 ; i < supportedSettingTypesLength ; i++){

            int supportedSetting =  (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;
            supportedSettings.add(supportedSetting);

            Log.d(TAG,"Supported setting: "+String.format("0x%04X",(supportedSetting &0xffff)));
        }

        int supportedEventTypesLength = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;

        Log.d(TAG,"EL: "+supportedEventTypesLength);

        for (int i = 0 ; i< supportedEventTypesLength ; i++){
            int supportedEvent = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;
            supportedEvents.add(supportedEvent);

            Log.d(TAG,"Supported event: "+String.format("0x%04X",(supportedEvent &0xffff)));
        }

        // Trace after offset 6: 00 01 12 34 gives the command list [0x1234]. Then 00 00 and 00 00
        // give no settings and no events. Then 00 02 03 05 gives the ports [3, 5]. Any count
        // larger than the remaining bytes makes get throw BufferUnderflowException.
        int eligibleNeighborLength = (byteBuffer.get() & 0xFF) << 8 | byteBuffer.get() & 0xFF;

        Log.d(TAG,"ENL: "+eligibleNeighborLength);

        for (int i = 0 ; i< eligibleNeighborLength ; i++){
            // Unlike the other three lists, each port entry is a single unsigned byte, so a port
            // list with a count of n uses n bytes, not 2n.
            int eligibleNeigborId =  (byteBuffer.get() & 0xFF);
            eligiblePorts.add(eligibleNeigborId);

            Log.d(TAG,"Eligible neighbor: "+ String.format("0x%04X",(eligibleNeigborId &0xffff)));
        }

        Log.d(TAG,"CL: "+supportedCommandTypesLength+
                " SL: "+supportedSettingTypesLength+
                " EL: "+supportedEventTypesLength+
                "ENL: "+eligibleNeighborLength);
    }
}
