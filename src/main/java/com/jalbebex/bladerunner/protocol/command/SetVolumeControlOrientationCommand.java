package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;

/**
 * Sets the orientation of where the volume buttons are.
 * 
 */
public class SetVolumeControlOrientationCommand extends Command {
    public static final String TAG = SetVolumeControlOrientationCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.SET_VOLUME_CONTROL_ORIENTATION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    /**
     * This must be set before toByteArray is called. Unboxing null throws a NullPointerException.
     */
    private Integer mOrientation;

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
     * Sets the Volume Control Orientation ID.
     * 
     * @param orientation
     *            the Volume Control Orientation ID to set.
     * @return this.
     */
    public SetVolumeControlOrientationCommand setOrientation(Integer orientation) {
        mOrientation = orientation;
        return this;
    }

    /**
     * Gets the Volume Control Orientation ID.
     * 
     * @return the Volume Control Orientation ID.
     */
    public Integer getOrientation() {
        return mOrientation;
    }

    /**
     * Formats and returns this SetVolumeControlOrientationCommand as a byte array.
     * 
     * @return the byte array representation of this command.
     */
    @Override
    public byte[] toByteArray() {
        //Prepare the data
        ByteBuffer dataByteBuffer = ByteBuffer.allocate(1);
        // Only the low 8 bits are sent. For example, 300 goes out as 44 and -1 as 0xFF.
        dataByteBuffer.put(mOrientation.byteValue());

        // The payload is always exactly one byte.
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, dataByteBuffer.array(), mRoute);
    }
}
