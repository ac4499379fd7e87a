/*
 * Builds the variable-length perform-command message that sends configuration bytes to one
 * characteristic of one service. Callers set the service id, the characteristic and the data array
 * with chaining setters. Then toByteArray sizes a buffer from the data length and writes two
 * 16-bit ids, a 16-bit length and the raw bytes. It passes that payload to
 * MessageUtility.prepareMessage with the inherited mRoute. Unlike the one-byte commands,
 * getIdentifier returns a set naming two fields, built once in the constructor.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

/**
 *  CONFIGURE_SERVICES  Configures a specific service
 */
public class ConfigureServicesCommand extends Command 
{
    private static final long serialVersionUID  = 1L;
    public static final String TAG = ConfigureServicesCommand.class.getSimpleName();

    public static final CommandEnum MESSAGE_ID = CommandEnum.CONFIGURE_SERVICES;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
    public static final int ASSOCIATED_SETTING_ID = 65280;
    public static final int ASSOCIATED_EVENT_ID = 65280;

    @Override public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    /**
     * Values restart at zero for the RTC_ and NFC_ groups, so UI_ScrollMessage, RTC_Configure and
     * NFC_SetNDEF all map to 0. An int read back from getCharacteristic cannot be turned back into
     * one constant.
     */
    public enum Characteristic {
        UI_ScrollMessage(0),
        UI_Marquee(1),
        UI_DisplayFlip(2),
        UI_DisplayRotate(3),
        UI_DisplayMessage(4),
        UI_DisplayToggle(5),
        UI_DisplayInvert(6),
        UI_DisplayClear(7),
        UI_DisplayPunctuation(8),
        UI_DisplayIcon(9),
        RTC_Configure(0),
        NFC_SetNDEF(0),
        NFC_Write(1);

        int value;

        Characteristic(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private HashSet<String> mIdentifiers;

    public ConfigureServicesCommand()
    {
        // Initialize an empty hashset & members yielding from it.
        mIdentifiers = new HashSet<>();
        // The strings spell the field names exactly as declared below; mConfigurationData is not
        // listed.
        mIdentifiers.add("mServiceID");
        mIdentifiers.add("mCharacteristic");
    }

    // Parameters
    private Integer mServiceID;

    public ConfigureServicesCommand setServiceID(Integer serviceID) {
        this.mServiceID = serviceID;
        return this;
    }

    public Integer getServiceID() {
        return this.mServiceID;
    }

    // Parameters
    private Integer mCharacteristic;

    public ConfigureServicesCommand setCharacteristic(Integer characteristic) {
        this.mCharacteristic = characteristic;
        return this;
    }

    public Integer getCharacteristic() {
        return this.mCharacteristic;
    }

    // Parameters
    private byte[] mConfigurationData;

    public ConfigureServicesCommand setConfigurationData(byte[] configurationData) {
        this.mConfigurationData = configurationData;
        return this;
    }

    public byte[] getConfigurationData() {
        return this.mConfigurationData;
    }

    public HashSet<String> getIdentifier() {
        return mIdentifiers;
    }

    @Override
    public byte[] toByteArray() {
        int dataSize = 0;
        // Each id takes 16 / 8 = 2 bytes, 4 in all; with a 3-byte data array the payload is 4 + 2
        // + 3 = 9 bytes.
        dataSize += (Short.SIZE*2)/Byte.SIZE; // mServiceID,mCharacteristic
        dataSize += (Short.SIZE)/Byte.SIZE; // mConfigurationData array length indicator
        // mConfigurationData must be set before toByteArray, since a null array throws
        // NullPointerException here.
        dataSize += mConfigurationData.length; // mConfigurationData

        ByteBuffer buffer = ByteBuffer.allocate(dataSize);
        // ByteBuffer writes big-endian by default, so service id 0x0102 goes out as 01 02. Ids
        // above 0xFFFF keep only their low 16 bits, and a null id throws NullPointerException on
        // unboxing.
        buffer.putShort((short)(mServiceID & 0xFFFF));
        buffer.putShort((short)(mCharacteristic & 0xFFFF));
        // The length prefix is masked to 16 bits, so it matches the bytes that follow only when
        // the array holds at most 65535 bytes.
        buffer.putShort((short)(mConfigurationData.length & 0xFFFF));
        // Each byte widens to int and is cast back, so every value, negative ones included, is
        // copied unchanged.
        for (final int c: mConfigurationData)
            buffer.put((byte) (c));

        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, buffer.array(), mRoute);
    }
}
