/*
 * Holds the device's answer to the A2DP-enabled query as a nullable Boolean. The two-argument
 * constructor passes the sequence id to SettingsResponse and then parses the raw frame straight
 * away. The no-argument constructor uses sequence id -1 and leaves mEnable null until setEnable is
 * called. parse drops the first eight bytes of the frame and turns the next byte into the flag.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A2DP is Enabled Response
 */
public class A2DPIsEnabledResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;
    public final static String TAG = A2DPIsEnabledRequest.class.getSimpleName ();
    public final static SettingEnum MESSAGE_ID = SettingEnum.A2DP_IS_ENABLED;
    public final static MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
    /**
     * Null until parse or setEnable assigns it, so callers unboxing getEnable must handle null.
     */
    private Boolean mEnable;



    /**
     * Returns this so calls can be chained, for example new
     * A2DPIsEnabledResponse().setEnable(true).
     */
    public A2DPIsEnabledResponse setEnable(Boolean enable) {mEnable = enable; return this;}
    public Boolean getEnable() {return mEnable;}

    //for overriding purposes
    public int getBladerunnerMessageId (){
        return MESSAGE_ID.id;
    }

    /**
     * Parsing runs inside the constructor, so a short or malformed frame makes construction itself
     * throw.
     */
    public A2DPIsEnabledResponse(int sequenceId, byte[] rawDataFromDevice) {
        super(sequenceId);
        parse(rawDataFromDevice);
    }
    public A2DPIsEnabledResponse() {
        super(-1);
    }

    public void parse(byte[] rawDataFromDevice){
        //wrap in the bytebuffer
        ByteBuffer messagePayload;
        // The payload starts at offset 8, so a 9-byte frame leaves one byte to read. With fewer
        // than 8 bytes copyOfRange throws. With exactly 8 bytes the buffer is empty and the get
        // below throws BufferUnderflowException.
        messagePayload = ByteBuffer.wrap(Arrays.copyOfRange (rawDataFromDevice, 8, rawDataFromDevice.length));
        // parse models
            this.mEnable = MessageUtility.byteToBoolean (messagePayload.get ());

    }


}
