/*
 * Decodes the reply to a DSP parameter read: parse skips the first 8 bytes, then reads codec,
 * volatile flag, parameter index and a counted list of 16-bit payload words, in that order. The
 * two-argument constructor parses at once, while the no-argument one leaves every field null for
 * the chained setters.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetDSPParametersResponse extends SettingsResponse {
    public static final String TAG = GetDSPParametersRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DSP_PARAMETERS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // codec
    private Integer mCodec;

    // store is volatile
    private Boolean mStoreIsVolatile;

    // parameter index
    private Integer mParameterIndex;

    // Payload Length
    // Payload
    private int[] mPayload;

    public GetDSPParametersResponse setCodec(final Integer codec) {
        mCodec = codec;

        return this;
    }

    public Integer getCodec() {
        return mCodec;
    }


    public GetDSPParametersResponse setStoreIsVolatile(final Boolean storeIsVolatile) {
        mStoreIsVolatile = storeIsVolatile;

        return this;
    }

    public Boolean getStoreIsVolatile() {
        return mStoreIsVolatile;
    }


    public GetDSPParametersResponse setParameterIndex(final Integer parameterIndex) {
        mParameterIndex = parameterIndex;

        return this;
    }

    public Integer getParameterIndex() {
        return mParameterIndex;
    }


    public GetDSPParametersResponse setPayload(final int[] payload) {
        mPayload = payload;

        return this;
    }

    public int[] getPayload() {
        return mPayload;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetDSPParametersResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public GetDSPParametersResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        final int SERIAL_POSITION = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, SERIAL_POSITION, message.length));

        // Codec and index are read signed, so a byte of 0xFF and a short of 0xFFFF both give -1.
        mCodec = (int) byteBuffer.get();
        mStoreIsVolatile = MessageUtility.byteToBoolean(byteBuffer.get());
        mParameterIndex = (int) byteBuffer.getShort();
        // The count is unsigned big-endian, and each byte is masked with 0xff so values of 0x80
        // and up stay positive: bytes 00 02 give 2. Each word then takes two bytes, so a full
        // message is 14 plus twice the count bytes long, and a shorter one makes get throw
        // BufferUnderflowException.
        int mPayloadLength = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mPayload = new int[mPayloadLength];
        for(int i = 0; i < mPayloadLength; i++) {
            mPayload[i] = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        }
    }
}
