package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

/**
 * Subscribes to services.
 */
public class SubscribeToServicesCommand extends Command {
    public static final String TAG = SubscribeToServicesCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SUBSCRIBE_TO_SERVICES;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * All three must be set before serializing, or unboxing throws a NullPointerException.
     */
    private Integer mServiceID;
    private Integer mMode;
    private Integer mPeriod;

    /**
     * Gets the ID of how this command will be recognized on the receiving end.
     * 
     * @return the ID.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Sets the Service ID.
     * 
     * @param serviceID
     *            the Service ID to set.
     * @return this.
     */
    public SubscribeToServicesCommand setServiceID(Integer serviceID) {
        mServiceID = serviceID;
        return this;
    }

    /**
     * Gets the Service ID.
     * 
     * @return the Service ID.
     */
    public Integer getServiceID() {
        return mServiceID;
    }

    /**
     * Sets the Subscription Mode.
     * 
     * @param mode
     *            the Subscription Mode to set.
     * @return this.
     */
    public SubscribeToServicesCommand setMode(Integer mode) {
        mMode = mode;
        return this;
    }

    /**
     * Gets the Subscription Mode.
     * 
     * @return the Subscription Mode.
     */
    public Integer getMode() {
        return mMode;
    }

    /**
     * Sets the Subscription Period.
     * 
     * @param period
     *            the Subscription Period to set.
     * @return this.
     */
    public SubscribeToServicesCommand setPeriod(Integer period) {
        mPeriod = period;
        return this;
    }

    /**
     * Gets the Subscription Period.
     * 
     * @return the Subscription Period.
     */
    public Integer getPeriod() {
        return mPeriod;
    }

    /**
     * Formats and returns this SubscribeToServicesCommand as a byte array.
     * 
     * @return the byte array representation of this command.
     */
    @Override
    public byte[] toByteArray() {
        //Prepare the data
        ByteBuffer dataByteBuffer = ByteBuffer.allocate(6);

        // Each field is sent as a big-endian 16-bit value in order: service ID, mode, period. That
        // gives 3 * 2 = 6 bytes.
        dataByteBuffer.putShort(mServiceID.shortValue());
        // shortValue keeps only the low 16 bits. For example, 70000 goes out as 4464.
        dataByteBuffer.putShort(mMode.shortValue());
        dataByteBuffer.putShort(mPeriod.shortValue());

        // The payload length is fixed at 6 bytes whatever the values are.
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, dataByteBuffer.array(), mRoute);
    }
}
