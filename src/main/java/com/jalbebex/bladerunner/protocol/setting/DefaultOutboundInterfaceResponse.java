/*
 * Decodes the reply to the default outbound interface request, which is a single interface-type
 * byte. Instances come from received bytes through the two-argument constructor, which parses at
 * once, or from the no-argument constructor and the chained setter.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DefaultOutboundInterfaceResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = DefaultOutboundInterfaceRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.DEFAULT_OUTBOUND_INTERFACE;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Integer mInterfaceType;

    public DefaultOutboundInterfaceResponse setInterfaceType(Integer interfaceType) {
        mInterfaceType = interfaceType;
        
        return this;
    }

    public Integer getInterfaceType() {return mInterfaceType;}

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    public DefaultOutboundInterfaceResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public DefaultOutboundInterfaceResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        // Bytes before index 8 are skipped, and input shorter than 8 bytes throws
        // IllegalArgumentException from copyOfRange.
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // The byte is sign-extended, so 0x02 gives 2 and 0x80 gives -128. An empty payload throws
        // BufferUnderflowException.
        mInterfaceType = (int) byteBuffer.get();
    }
}
