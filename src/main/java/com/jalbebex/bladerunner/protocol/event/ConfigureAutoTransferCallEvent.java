/*
 * Decodes one flag byte located after an eight-byte header into a Boolean, with
 * MessageUtility.byteToBoolean doing the conversion. The byte[] constructor calls parse directly.
 * Alternatively, the no-argument constructor and the chainable setter assemble the event by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
* Description: Configure_Auto_Transfer_Call Event
**/
public class ConfigureAutoTransferCallEvent extends Event{
	private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureAutoTransferCallEvent.class.getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_AUTO_TRANSFER_CALL;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    /**
     * Remains null until parse or setAutoTransferCall runs, so unboxing it earlier throws
     * NullPointerException.
     */
    private Boolean mAutoTransferCall;

    public ConfigureAutoTransferCallEvent setAutoTransferCall(Boolean autoTransferCall) {
        mAutoTransferCall = autoTransferCall;
        return this;
    }
    /**
     * Get auto_transfer_call.
     * @return bool
     */
    public Boolean getAutoTransferCall() {
        return mAutoTransferCall;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    /**
     * create the message contains all required data
     * @param message unparsed byte[] contain entire message
     */
    public ConfigureAutoTransferCallEvent(byte[] message) {
        this.parse(message);
    }
    
    public ConfigureAutoTransferCallEvent() {
    }

    
    @Override
    public void parse(byte[] message) {
        // The header's eight bytes are excluded from the copy, leaving the flag at buffer index 0.
        int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, start, message.length));
        // One byte is read; if none remain, BufferUnderflowException is thrown and the field keeps
        // its prior value.
        mAutoTransferCall = MessageUtility.byteToBoolean(byteBuffer.get());
    }
}
