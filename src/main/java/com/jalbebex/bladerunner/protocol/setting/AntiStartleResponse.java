/*
 * Holds the device's answer for the anti-startle setting as a nullable Boolean. The two-argument
 * constructor records the sequence id through SettingsResponse and parses the frame at once. The
 * no-argument constructor uses sequence id -1 and leaves mEnable null until setEnable is called.
 * parse skips eight bytes and converts the next one with MessageUtility.byteToBoolean.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Anti-Startle Response
 */
public class AntiStartleResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = AntiStartleRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.ANTI_STARTLE;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Null until parse or setEnable runs.
     */
    private Boolean mEnable;



    /**
     * Returns this so it can be chained after the no-argument constructor.
     */
    public AntiStartleResponse setEnable(Boolean enable) {mEnable = enable; return this;}
    public Boolean getEnable() {return mEnable;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * Any failure while parsing the frame comes out of this constructor.
     */
    public AntiStartleResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public AntiStartleResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The payload begins at offset 8. A frame shorter than 8 bytes makes copyOfRange throw.
        // With exactly 8 bytes the buffer is empty and the get below throws
        // BufferUnderflowException.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mEnable = MessageUtility.byteToBoolean (messagePayload.get ());

    }
}
