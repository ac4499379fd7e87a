/*
 * Decodes a reply that holds a count-prefixed list of two-byte ids into an int array. The parsing
 * constructor fills the array at once. The no-argument constructor leaves it null until
 * setSupportedIndirectEventIDs is called. parse skips the eight-byte prologue, reads a two-byte
 * count, then reads that many two-byte values, all high byte first.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class IndirectEventSimulationCapabilitiesResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    public static final String TAG = IndirectEventSimulationCapabilitiesRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.INDIRECT_EVENT_SIMULATION_CAPABILITIES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private int[] mSupportedIndirectEventIDs;

    /**
     * Stores the caller's array reference as given and returns this for chaining. The getter hands
     * back that same reference.
     */
    public IndirectEventSimulationCapabilitiesResponse setSupportedIndirectEventIDs(int[] supportedIndirectEventIDs) {
        mSupportedIndirectEventIDs = supportedIndirectEventIDs;
        return this;
    }

    public int[] getSupportedIndirectEventIDs() {
        return mSupportedIndirectEventIDs;
    }

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Constructor
     *
     * @param internalId internal message id
     * @param message bytes describing the data for parsing
     */
    public IndirectEventSimulationCapabilitiesResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public IndirectEventSimulationCapabilitiesResponse() {
        super(-1);
    }

    /**
     * Parse response
     *
     * @param message response as array of bytes ready for parsing
     */
    public void parse ( byte[] message ) {
        // Field data starts after the 8-byte prologue
        final int prologueLength = 8;
        byte[] fieldBuffer = Arrays.copyOfRange(message, prologueLength, message.length);
        ByteBuffer bb = ByteBuffer.wrap(fieldBuffer);
        // The count comes first, high byte first: 0x00 0x02 means two ids follow, four bytes in
        // all. A count of zero yields an empty array, not null.
        int mSupportedIndirectEventIDsLength = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        mSupportedIndirectEventIDs = new int[mSupportedIndirectEventIDsLength];
        for (int i = 0; i < mSupportedIndirectEventIDsLength; i++) {
            // Each id is masked into the range 0 to 65535. If fewer bytes remain than the count
            // promises, get throws BufferUnderflowException partway through filling the array.
            mSupportedIndirectEventIDs[i] = (bb.get() & 0xFF) << 8 | (bb.get() & 0xFF);
        }
    }
}
