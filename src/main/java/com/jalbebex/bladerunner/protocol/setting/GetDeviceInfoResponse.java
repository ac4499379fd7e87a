/*
 * Decodes the device-info reply into five raw byte arrays: major and minor hardware version, major
 * and minor firmware version, and supported services. parse skips the first 8 bytes, then reads
 * each field as a two-byte unsigned big-endian length followed by that many bytes. The fields must
 * be read strictly in this order, because none carries a tag and each starts where the previous
 * one ended. The two-argument constructor parses immediately, while the no-argument one leaves all
 * arrays null until set.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetDeviceInfoResponse extends SettingsResponse {
    public static final String TAG = GetDeviceInfoRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DEVICE_INFO;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // MAJOR Hardware Version Length
    // MAJOR Hardware Version
    private byte[] mMajorHardwareVersion;

    // MINOR Hardware Version Length
    // MINOR Hardware Version
    private byte[] mMinorHardwareVersion;

    // MAJOR Firmware Version Length
    // MAJOR Firmware Version
    private byte[] mMajorFirmwareVersion;

    // MINOR Firmware Version Length
    // MINOR Firmware Version
    private byte[] mMinorFirmwareVersion;

    // Supported Services Length
    // Supported Services
    private byte[] mSupportedServices;

    public GetDeviceInfoResponse setMajorHardwareVersion(final byte[] majorHardwareVersion) {
        mMajorHardwareVersion = majorHardwareVersion;

        return this;
    }

    public byte[] getMajorHardwareVersion() {
        return mMajorHardwareVersion;
    }


    public GetDeviceInfoResponse setMinorHardwareVersion(final byte[] minorHardwareVersion) {
        mMinorHardwareVersion = minorHardwareVersion;

        return this;
    }

    public byte[] getMinorHardwareVersion() {
        return mMinorHardwareVersion;
    }


    public GetDeviceInfoResponse setMajorFirmwareVersion(final byte[] majorFirmwareVersion) {
        mMajorFirmwareVersion = majorFirmwareVersion;

        return this;
    }

    public byte[] getMajorFirmwareVersion() {
        return mMajorFirmwareVersion;
    }


    public GetDeviceInfoResponse setMinorFirmwareVersion(final byte[] minorFirmwareVersion) {
        mMinorFirmwareVersion = minorFirmwareVersion;

        return this;
    }

    public byte[] getMinorFirmwareVersion() {
        return mMinorFirmwareVersion;
    }


    public GetDeviceInfoResponse setSupportedServices(final byte[] supportedServices) {
        mSupportedServices = supportedServices;

        return this;
    }

    public byte[] getSupportedServices() {
        return mSupportedServices;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetDeviceInfoResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public GetDeviceInfoResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        // Bytes before offset 8 are not read, and a message shorter than 8 bytes makes
        // Arrays.copyOfRange throw.
        final int SERIAL_POSITION = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, SERIAL_POSITION, message.length));

        // Example: bytes 00 03 41 42 43 give length 3 and the array {0x41, 0x42, 0x43}. Masking
        // each byte with 0xff keeps a high byte such as 0x80 from producing a negative length. A
        // length larger than the bytes remaining makes get throw BufferUnderflowException.
        int mMajorHardwareVersionLength = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mMajorHardwareVersion = new byte[mMajorHardwareVersionLength];
        for(int i = 0; i < mMajorHardwareVersionLength; i++) {
            mMajorHardwareVersion[i] = byteBuffer.get();
        }

        // Starts right after the last major hardware byte, so a wrong earlier length shifts every
        // later field.
        int mMinorHardwareVersionLength = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mMinorHardwareVersion = new byte[mMinorHardwareVersionLength];
        for(int i = 0; i < mMinorHardwareVersionLength; i++) {
            mMinorHardwareVersion[i] = byteBuffer.get();
        }

        int mMajorFirmwareVersionLength = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mMajorFirmwareVersion = new byte[mMajorFirmwareVersionLength];
        for(int i = 0; i < mMajorFirmwareVersionLength; i++) {
            mMajorFirmwareVersion[i] = byteBuffer.get();
        }

        int mMinorFirmwareVersionLength = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mMinorFirmwareVersion = new byte[mMinorFirmwareVersionLength];
        for(int i = 0; i < mMinorFirmwareVersionLength; i++) {
            mMinorFirmwareVersion[i] = byteBuffer.get();
        }

        // Any bytes after the supported services are ignored; with every length zero, the message
        // is exactly 18 bytes long.
        int mSupportedServicesLength = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mSupportedServices = new byte[mSupportedServicesLength];
        for(int i = 0; i < mSupportedServicesLength; i++) {
            mSupportedServices[i] = byteBuffer.get();
        }
    }
}
