/*
 * Wraps the Bluetooth-enabled flag reported in a perform-command reply. parse, called from the
 * (id, payload) constructor, skips a fixed 8-byte prefix and converts the next byte with
 * MessageUtility.byteToBoolean. The no-argument constructor sets id -1 so the flag can be supplied
 * through the chainable setter instead.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SetBluetoothEnabledResult extends CommandResult {
    public static final String TAG = SetBluetoothEnabledCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_BLUETOOTH_ENABLED;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE; 
    
    /**
     * Null until either parse or setBluetoothEnabled runs.
     */
    private Boolean mBluetoothEnabled;

    public SetBluetoothEnabledResult(int id, byte[] payload) {
        super(id);
        parse(payload);
    } 
    
    public SetBluetoothEnabledResult() {
        super(-1);
    }
  
    /**
     * @param bluetoothEnabled the bluetoothEnabled to set
     * @return the instance of this result for method chaining
     */
    public SetBluetoothEnabledResult setBluetoothEnabled(Boolean bluetoothEnabled) {
        mBluetoothEnabled = bluetoothEnabled;
        return this;
    }

    /**
     * @return the bluetoothEnabled
     */
    public Boolean getBluetoothEnabled() {
        return mBluetoothEnabled;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * A null payload makes Arrays.copyOfRange throw NullPointerException, and any payload of 8
     * bytes or fewer ends in an exception here or on the read below, so callers get no partly
     * parsed object.
     */
    @Override
    public void parse(byte[] payload) {
        // the value starts after the first 8 bytes
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(payload, 8, payload.length));
        
        mBluetoothEnabled = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
