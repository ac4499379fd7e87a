/*
 * Decodes one flag reporting whether the wearing-state sensor is enabled. The byte-array
 * constructor calls parse at once, so the flag is set when construction returns. The empty
 * constructor leaves it null for setWearingStateSensorEnabled to fill.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConfigureWearingSensorEnabledEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureWearingSensorEnabledEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_WEARING_SENSOR_ENABLED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Boolean mWearingStateSensorEnabled;
    
    public ConfigureWearingSensorEnabledEvent setWearingStateSensorEnabled(Boolean wearingStateSensorEnabled)
    {
        mWearingStateSensorEnabled = wearingStateSensorEnabled;
        return this;
    }
    public Boolean getWearingStateSensorEnabled()
    {
        return mWearingStateSensorEnabled;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConfigureWearingSensorEnabledEvent(byte[] message) {
        parse(message);
    }
    
    public ConfigureWearingSensorEnabledEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // Arrays.copyOfRange drops the first 8 bytes, so the buffer's position 0 corresponds to
        // message byte 8, the flag byte.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // Conversion goes through MessageUtility.byteToBoolean, the same call the other flag
        // events here use, so all of them share one byte-to-flag rule.
        mWearingStateSensorEnabled = MessageUtility.byteToBoolean(bb.get());
    }
}
