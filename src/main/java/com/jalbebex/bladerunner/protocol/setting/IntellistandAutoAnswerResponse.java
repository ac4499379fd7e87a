package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Reply carrying whether Intellistand auto-answer is on, as a single flag byte.
 */
public class IntellistandAutoAnswerResponse extends SettingsResponse {

    private static final long serialVersionUID = 1L;
    /**
     * TAG reuses the request class name so request and reply log together.
     */
    public static final String TAG = IntellistandAutoAnswerRequest.class.getSimpleName();

    public static final SettingEnum MESSAGE_ID = SettingEnum.INTELLISTAND_AUTO_ANSWER;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    // ******** Data Members ********
    private Boolean mIntellistand;

    public IntellistandAutoAnswerResponse setIntellistand(Boolean intellistand) {
        mIntellistand = intellistand;
        return this;
    }

    public Boolean getIntellistand() {
        return mIntellistand;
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
    public IntellistandAutoAnswerResponse(int internalId, byte[] message) {
        super(internalId);
        parse(message);
    }

    /**
     * Constructor
     */
    public IntellistandAutoAnswerResponse() {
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
        // The flag sits right after the 8-byte prologue; input under 8 bytes throws.
        byte[] fieldBuffer = Arrays.copyOfRange(message, prologueLength, message.length);
        ByteBuffer bb = ByteBuffer.wrap(fieldBuffer);
        // Only the first field byte is read; extra trailing bytes are ignored. An empty field area
        // throws BufferUnderflowException.
        mIntellistand = MessageUtility.byteToBoolean(bb.get());
    }
}
