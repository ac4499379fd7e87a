/*
 * Reports a changed language selection as a numeric language id taken from a two-byte field. A
 * chained setter builds an instance by hand.
 */
package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CurrentSelectedLanguageChangedEvent extends Event {
    private static final long serialVersionUID = 1L;
    public static final String TAG = CurrentSelectedLanguageChangedEvent.class
            .getSimpleName();
    public static final EventEnum MESSAGE_ID = EventEnum.CURRENT_SELECTED_LANGUAGE_CHANGED;
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;
    
    private Integer mLanguageId;
    
    public CurrentSelectedLanguageChangedEvent setLanguageId(Integer languageId)
    {
        mLanguageId = languageId;
        return this;
    }
    public Integer getLanguageId()
    {
        return mLanguageId;
    }
    
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }
    
    public CurrentSelectedLanguageChangedEvent(byte[] message) {
        parse(message);
    }
    
    public CurrentSelectedLanguageChangedEvent() {
    }
    
    @Override
    public void parse(byte[] message) {
        // Message bytes 8 and 9 hold the id, and a shorter message throws before the id is set.
        int offset = 8;
        ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));
        // getShort reads big-endian and signed: 0x00 0x07 gives 7, while 0xFF 0xFE gives -2.
        mLanguageId = (int) bb.getShort();
    }
}
