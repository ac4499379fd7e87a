/*
 * Builds the request that reads one NVRAM configuration item by its address. The address is set
 * with the chained setter. toByteArray writes it as an 8-byte payload and passes it to
 * MessageUtility.prepareMessage with the message id, the request type and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Single NVRAM Configuration Read (Request)
 */
public class SingleNVRAMConfigurationReadRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SingleNVRAMConfigurationReadRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SINGLE_NVRAM_CONFIGURATION_READ;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    //
    // Setters & Getters
    //
    private BigInteger mConfigurationItemAddress ;

    public SingleNVRAMConfigurationReadRequest setConfigurationItemAddress (BigInteger configurationItemAddress ) {
        this.mConfigurationItemAddress  = configurationItemAddress ;
        return this;
    }

    public BigInteger getConfigurationItemAddress () { return this.mConfigurationItemAddress ; }

    /**
     * A null address throws NullPointerException, so setConfigurationItemAddress must be called
     * before this.
     */
    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        // longValue keeps only the low 64 bits of the BigInteger, and putLong writes them
        // big-endian, so address 0x1234 goes out as six zero bytes followed by 0x12 0x34.
        byteBuffer.putLong(mConfigurationItemAddress.longValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
