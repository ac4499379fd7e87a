/*
 * Holds a single mute-tone volume value carried in an event message. Building from bytes calls
 * parse straight away, while the no-argument constructor and the chained setter build an instance
 * by hand, leaving the value null until it is set.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ConfigureMuteToneVolumeEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = ConfigureMuteToneVolumeEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CONFIGURE_MUTE_TONE_VOLUME;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mMuteToneVolume;
    
    public ConfigureMuteToneVolumeEvent setMuteToneVolume(Integer muteToneVolume)
    {
        mMuteToneVolume = muteToneVolume;
        return this;
    }
    public Integer getMuteToneVolume()
    {
        return mMuteToneVolume;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public ConfigureMuteToneVolumeEvent(byte[] message) {
        parse(message);
    }
    
    public ConfigureMuteToneVolumeEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // The first eight bytes are skipped, and the volume is the first byte after them.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // The byte is signed, so 0x7F gives 127 but 0xFF gives -1.
        mMuteToneVolume = (int) bb.get();
    }
}
