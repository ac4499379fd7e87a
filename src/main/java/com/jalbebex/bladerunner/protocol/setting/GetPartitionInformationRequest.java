/*
 * Builds a request for information about one partition: setPartition stores the number, and
 * toByteArray packs it into a two-byte payload. That payload is passed with the
 * GET_PARTITION_INFORMATION id, the request type and the inherited route to
 * MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class GetPartitionInformationRequest extends SettingsRequest {
    public static final String TAG = GetPartitionInformationRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_PARTITION_INFORMATION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    // Partition Requested
    private Integer mPartition;

    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetPartitionInformationRequest setPartition(final Integer partition) {
        mPartition = partition;

        return this;
    }

    public Integer getPartition() {
        return mPartition;
    }


    @Override
    public byte[] toByteArray() {
        int messageSize = 2; // 2 bytes for this message
        ByteBuffer byteBuffer = ByteBuffer.allocate(messageSize);
        // The value is written big-endian, as ByteBuffer defaults, so partition 258 goes out as 01
        // 02 and only the low 16 bits are kept. A null partition throws NullPointerException here,
        // so setPartition must run first.
        byteBuffer.putShort(mPartition.shortValue());
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, byteBuffer.array(), mRoute);
    }
}
