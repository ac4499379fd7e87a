/*
 * Decodes the reply to the Deckard version request into a release-or-development flag and a
 * three-part version number. The two-argument constructor parses received bytes immediately, while
 * the no-argument constructor with the chained setters builds an instance by hand. The payload is
 * seven bytes: one flag byte followed by three 16-bit fields.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeckardVersionResponse extends SettingsResponse {
    private static final long serialVersionUID = 1L;

    public static final String TAG = DeckardVersionRequest.class.getSimpleName();
    public static final SettingEnum MESSAGE_ID = SettingEnum.DECKARD_VERSION;
    public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    private Boolean mReleaseOrDev;
    /**
     * The major, minor and maintenance parts are each unsigned 16-bit values from 0 to 65535.
     */
    private Integer mMajorVersion;
    private Integer mMinorVersion;
    private Integer mMaintenanceVersion;

    public DeckardVersionResponse setReleaseOrDev(Boolean releaseOrDev) {
        mReleaseOrDev = releaseOrDev;
        
        return this;
    }

    public Boolean getReleaseOrDev() {return mReleaseOrDev;}

    public DeckardVersionResponse setMajorVersion(Integer majorVersion) {
        mMajorVersion = majorVersion;
        
        return this;
    }

    public Integer getMajorVersion() {return mMajorVersion;}

    public DeckardVersionResponse setMinorVersion(Integer minorVersion) {
        mMinorVersion = minorVersion;
        
        return this;
    }

    public Integer getMinorVersion() {return mMinorVersion;}

    public DeckardVersionResponse setMaintenanceVersion(Integer maintenanceVersion) {
        mMaintenanceVersion = maintenanceVersion;
        
        return this;
    }

    public Integer getMaintenanceVersion() {return mMaintenanceVersion;}

    @Override
    public int getBladerunnerMessageId() {return MESSAGE_ID.id;}

    public DeckardVersionResponse(int internalId, byte[] input) {
        super(internalId);
        parse(input);
    }

    public DeckardVersionResponse() {
        super(-1);
    }

    @Override
    public void parse(byte[] input) {
        // The first 8 bytes of input are skipped, so parsing begins at the flag byte.
        final int start = 8;
        ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(input, start, input.length));
        // MessageUtility.byteToBoolean turns the single flag byte into the Boolean kept here.
        mReleaseOrDev = MessageUtility.byteToBoolean(byteBuffer.get());
        // Each part is two bytes big-endian, read in the order major, minor, maintenance, so 00 01
        // 00 02 00 0A after the flag gives 1, 2 and 10. Fewer than seven payload bytes throw
        // BufferUnderflowException.
        mMajorVersion = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        mMinorVersion = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
        mMaintenanceVersion = (byteBuffer.get() & 0xFF) << 8 | (byteBuffer.get() & 0xFF);
    }
}
