/*
 * Builds the request for an NVRAM configuration read whose reply also repeats the address. As with
 * the plain read, the chained setter supplies the address. toByteArray sends it as an 8-byte
 * payload through MessageUtility.prepareMessage, together with the message id, the request type
 * and the inherited route.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Single NVRAM Configuration Read with Address Echo (Request)
 */
public class SingleNVRAMConfigurationReadWithAddressEchoRequest extends SettingsRequest {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SingleNVRAMConfigurationReadWithAddressEchoRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SINGLE_NVRAM_CONFIGURATION_READ_WITH_ADDRESS_ECHO;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    //
    // Setters & Getters
    //
    private BigInteger mConfigurationItemAddress ;

    public SingleNVRAMConfigurationReadWithAddressEchoRequest setConfigurationItemAddress (BigInteger configurationItemAddress ) {
        this.mConfigurationItemAddress  = configurationItemAddress ;
        return this;
    }

    public BigInteger getConfigurationItemAddress () { return this.mConfigurationItemAddress ; }

    /**
     * Calling this before setConfigurationItemAddress throws NullPointerException on the null
     * address.
     */
    public byte[] toByteArray() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        // Only the low 64 bits of the BigInteger survive longValue. putLong writes them most
        // significant byte first, the same order in which the response's parse reads them back.
        byteBuffer.putLong(mConfigurationItemAddress.longValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
