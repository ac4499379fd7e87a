/*
 * Builds a perform-command message that sends calibration data for a service characteristic. The
 * service id, characteristic and data are set through chained setters. toByteArray writes three
 * big-endian shorts (service id, characteristic, data length), then the data bytes, and calls
 * MessageUtility.prepareMessage. Unlike the other commands here, getIdentifier returns a non-null
 * set naming the mServiceID field.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class CalibrateServicesCommand extends Command {

    private static final long serialVersionUID = 1L;
    public static final String TAG = CalibrateServicesCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.CALIBRATE_SERVICES;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    
    private Integer mServiceID;
    private Integer mCharacteristic;
    private byte[] mCalibrationData;
    public static final int ASSOCIATED_SETTING_ID = 0xFF01;
    public static final int ASSOCIATED_EVENT_ID = 0xFF01;

    /**
     * Filled once in the constructor and returned by reference from getIdentifier, so any change a
     * caller makes to it stays for later calls.
     */
    private HashSet<String> mIdentifiers = new HashSet<String>();

    public CalibrateServicesCommand() {
        mIdentifiers.add("mServiceID");
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public CalibrateServicesCommand setServiceID(Integer serviceid) {
        mServiceID = serviceid;
        return this;
    }

    public Integer getServiceID() {
        return mServiceID;
    }

    /**
     * toByteArray does not reference this enum; setCharacteristic takes a raw Integer.
     */
    public enum Characteristic {
        HeadOrientation_Cal(0),
        Pedometer_Cal(0),
        FreeFall_Cal(0),
        Taps_Cal(0),
        AmbientTemp1_Cal(0),
        AmbientTemp2_Cal(0),
        SkinTemp_Cal(0),
        OpticalSensor_Cal(0);

        int value;

        private Characteristic(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public CalibrateServicesCommand setCharacteristic(Integer characteristic) {
        mCharacteristic = characteristic;
        return this;
    }

    public Integer getCharacteristic() {
        return mCharacteristic;
    }

    public CalibrateServicesCommand setCalibrationData(byte[] calibrationdata) {
        mCalibrationData = calibrationdata;
        return this;
    }

    public byte[] getCalibrationData() {
        return mCalibrationData;
    }

    public HashSet<String> getIdentifier() {
        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray() {

        // Three shorts plus the data give 6 + length. Service 1, characteristic 2 and data {9, 8}
        // yield 00 01 00 02 00 02 09 08.
        int payloadLength = 0;
        payloadLength += 2;
        payloadLength += 2;
        payloadLength += 2;
        payloadLength += mCalibrationData.length;
        ByteBuffer freeBuffer = ByteBuffer.allocate(payloadLength);
        freeBuffer.putShort(mServiceID.shortValue());
        freeBuffer.putShort(mCharacteristic.shortValue());
        freeBuffer.putShort((short)mCalibrationData.length);
        // Each byte is widened and cast back, so the data is copied unchanged. mCalibrationData
        // must be non-null, or reading its length above throws.
        for (int byteInt : mCalibrationData) {
            freeBuffer.put((byte)byteInt);
        }

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, freeBuffer.array(), this.mRoute);
    }
}
