/*
 * Decodes the partition-information reply: parse skips the first 8 bytes and reads four
 * consecutive unsigned 16-bit big-endian values into partition, partition id, version and
 * partition number, in that order. The two-argument constructor parses immediately, while the
 * no-argument one leaves all four null for the chained setters.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class GetPartitionInformationResponse extends SettingsResponse {
    public static final String TAG = GetPartitionInformationRequest.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    public static final SettingEnum MESSAGE_ID = SettingEnum.GET_PARTITION_INFORMATION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // Partition
    private Integer mPartition;

    // Partition ID
    private Integer mPartitionId;

    // Version
    private Integer mVersion;

    // Partition Number
    private Integer mPartitionNumber;

    public GetPartitionInformationResponse setPartition(final Integer partition) {
        mPartition = partition;

        return this;
    }

    public Integer getPartition() {
        return mPartition;
    }


    public GetPartitionInformationResponse setPartitionId(final Integer partitionId) {
        mPartitionId = partitionId;

        return this;
    }

    public Integer getPartitionId() {
        return mPartitionId;
    }


    public GetPartitionInformationResponse setVersion(final Integer version) {
        mVersion = version;

        return this;
    }

    public Integer getVersion() {
        return mVersion;
    }


    public GetPartitionInformationResponse setPartitionNumber(final Integer partitionNumber) {
        mPartitionNumber = partitionNumber;

        return this;
    }

    public Integer getPartitionNumber() {
        return mPartitionNumber;
    }


    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    public GetPartitionInformationResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    public GetPartitionInformationResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] message) {
        final int SERIAL_POSITION = 8;
        // Only bytes 8 through 15 are read, and anything after byte 15 is ignored; a shorter
        // message makes copyOfRange or get throw.
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, SERIAL_POSITION, message.length));

        // Each byte pair is combined unsigned: 01 02 gives 258 and FF FF gives 65535, because
        // masking with 0xff stops sign extension before the shift and OR.
        mPartition = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mPartitionId = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        mVersion = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
        // Values are assigned by position alone, so reordering these four lines would silently
        // swap the fields.
        mPartitionNumber = ((byteBuffer.get() & 0xff) << 8) | (byteBuffer.get() & 0xff);
    }
}
