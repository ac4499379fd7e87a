/*
 * Decodes the reply to an NVRAM read with address echo: the 8-byte address the device repeats,
 * then a two-byte length and that many configuration bytes. parse works on a copy of the message
 * from byte 8 and must read the address before the length, because the length follows directly
 * after it. The constructor that takes a message parses at once, while the no-argument constructor
 * passes -1 and leaves both fields null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Single NVRAM Configuration Read with Address Echo (Response)
 */
public class SingleNVRAMConfigurationReadWithAddressEchoResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public static final String TAG = SingleNVRAMConfigurationReadWithAddressEchoRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.SINGLE_NVRAM_CONFIGURATION_READ_WITH_ADDRESS_ECHO;
    public static final com.jalbebex.bladerunner.protocol.MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    //
    // Setters & Getters
    //
    private BigInteger mConfigurationItemAddress ;

    public SingleNVRAMConfigurationReadWithAddressEchoResponse setConfigurationItemAddress (BigInteger configurationItemAddress ) {
        this.mConfigurationItemAddress  = configurationItemAddress ;
        return this;
    }

    public BigInteger getConfigurationItemAddress () { return this.mConfigurationItemAddress ; }

    private byte[] mNvramConfiguration;

    /**
     * Keeps the caller's array itself rather than a copy; the getter returns that same array.
     */
    public SingleNVRAMConfigurationReadWithAddressEchoResponse setNvramConfiguration(byte[] nvramConfiguration) {
        this.mNvramConfiguration = nvramConfiguration;
        return this;
    }

    public byte[] getNvramConfiguration() { return this.mNvramConfiguration; }

    @Override
    public int getBladerunnerMessageId() { return MESSAGE_ID.id; }

    public SingleNVRAMConfigurationReadWithAddressEchoResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public SingleNVRAMConfigurationReadWithAddressEchoResponse() { super(-1); }

    /**
     * The payload is 8 address bytes, 2 length bytes and then the data. BigInteger.valueOf treats
     * the assembled long as signed, so an address with its top bit set, such as eight 0xFF bytes,
     * comes back as -1.
     */
    public void parse(byte[] message) {
        // Skipping 8 bytes means the message needs at least 18 bytes even when the length is zero.
        // Shorter input makes copyOfRange or a later read throw.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, 8, message.length));
        // 8-byte big-endian address, as written by the request's putLong
        mConfigurationItemAddress  = BigInteger.valueOf((((long) byteBuffer.get() & 0xff) << 56) |
                                                        (((long) byteBuffer.get() & 0xff) << 48) |
                                                        (((long) byteBuffer.get() & 0xff) << 40) |
                                                        (((long) byteBuffer.get() & 0xff) << 32) |
                                                        (((long) byteBuffer.get() & 0xff) << 24) |
                                                        (((long) byteBuffer.get() & 0xff) << 16) |
                                                        (((long) byteBuffer.get() & 0xff) << 8) |
                                                        (((long) byteBuffer.get() & 0xff)));
        int mNvramConfigurationLength;
        // The length is unsigned big-endian from 0 to 65535; for example, 0x00 0x10 gives 16. The
        // masks keep a high byte such as 0x80 from sign-extending.
        mNvramConfigurationLength = byteBuffer.get() & 0xff;
        mNvramConfigurationLength = (mNvramConfigurationLength << 8) | (byteBuffer.get() & 0xff);
        // A length of zero leaves an empty array. Too few trailing bytes make the loop throw
        // BufferUnderflowException.
        mNvramConfiguration = new byte[mNvramConfigurationLength];
        for (int i = 0 ; i < mNvramConfigurationLength ; i++) {
            mNvramConfiguration[i] = byteBuffer.get();
        }
    }
}
