/*
 * Builds the outgoing query for the indirect event simulation capabilities setting. toByteArray
 * hands the fixed message id, the settings-request type, an empty body and the inherited mRoute to
 * MessageUtility.prepareMessage and returns the packet it composes.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsRequest;

import java.nio.ByteBuffer;

public class IndirectEventSimulationCapabilitiesRequest extends SettingsRequest {

    private static final long serialVersionUID = 1L;
    public static final String TAG = IndirectEventSimulationCapabilitiesRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.INDIRECT_EVENT_SIMULATION_CAPABILITIES;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTINGS_REQUEST_TYPE;

    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Composes the request packet.
     *
     * @return The composed bladerunner payload packet
     */
    public byte[] toByteArray() {
        // A zero-capacity buffer yields a zero-length array, so the request body is empty and only
        // the header identifies the query.
        ByteBuffer bb = ByteBuffer.allocate(0);
        return MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
    }
}
