/*
 * Builds the outgoing DSP parameter read request: callers fill codec, volatile-store flag and
 * parameter index through the chained setters, then toByteArray packs them into a four-byte
 * payload. It passes that payload with the GET_DSP_PARAMETERS id, the request message type and the
 * inherited route to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class GetDSPParametersRequest extends SettingsRequest {
    public static final String TAG = GetDSPParametersRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_DSP_PARAMETERS;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    private Integer mCodec;

    private Boolean mStoreIsVolatile;

    private Integer mParameterIndex;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetDSPParametersRequest setCodec(final Integer codec) {
        mCodec = codec;

        return this;
    }

    public Integer getCodec() {
        return mCodec;
    }


    public GetDSPParametersRequest setStoreIsVolatile(final Boolean storeIsVolatile) {
        mStoreIsVolatile = storeIsVolatile;

        return this;
    }

    public Boolean getStoreIsVolatile() {
        return mStoreIsVolatile;
    }


    public GetDSPParametersRequest setParameterIndex(final Integer parameterIndex) {
        mParameterIndex = parameterIndex;

        return this;
    }

    public Integer getParameterIndex() {
        return mParameterIndex;
    }


    @Override
    public byte[] toByteArray() {
        // Layout is byte 0 codec, byte 1 the flag from MessageUtility.booleanToByte, and bytes 2-3
        // the index, big-endian as ByteBuffer defaults, so index 258 becomes 01 02. Codec and
        // index must be set first, or unboxing them throws NullPointerException.
        int messageSize = 4; // 4 bytes for this message
        ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
        // byteValue keeps only the low 8 bits, so a codec of 300 goes out as 44; shortValue below
        // likewise keeps only the low 16 bits of the index.
        byteBuffer.put(mCodec.byteValue());
        byteBuffer.put(MessageUtility.booleanToByte(mStoreIsVolatile));
        byteBuffer.putShort(mParameterIndex.shortValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
