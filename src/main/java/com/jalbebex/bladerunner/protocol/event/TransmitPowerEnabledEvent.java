/*
 * Holds a connection id and an enable flag carried by an event message, either filled by a caller
 * through the chaining setters or decoded from raw bytes by parse. Parsing skips the first 8
 * bytes, then reads the id byte and the flag byte, in that order.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class TransmitPowerEnabledEvent extends Event {
    private static final long serialVersionUID = 1;

    public static final String TAG = TransmitPowerEnabledEvent.class.getSimpleName();

    public static final EventEnum MESSAGE_ID = EventEnum.TRANSMIT_POWER_ENABLED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

    private Integer mConnectionId;
    private Boolean mEnable;

    public TransmitPowerEnabledEvent setConnectionId(Integer connectionId){
        this.mConnectionId = connectionId;

        return this;
    }

    public Integer getConnectionId() {
        return mConnectionId;
    }


    public TransmitPowerEnabledEvent setEnable(Boolean enable){
        this.mEnable = enable;

        return this;
    }

    public Boolean getEnable() {
        return mEnable;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public TransmitPowerEnabledEvent(byte[] message){
        parse(message);
    }

    public TransmitPowerEnabledEvent() {

    }

    @Override
    public void parse(byte[] message) {
        // A message shorter than 8 bytes makes copyOfRange throw before anything is read.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));

        // The byte is signed, so 0xFF yields -1 rather than 255, and any value above 0x7F comes
        // out negative.
        mConnectionId = (int)byteBuffer.get();
        mEnable = MessageUtility.byteToBoolean(byteBuffer.get());

    }


}
