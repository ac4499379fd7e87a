/*
 * Builds a perform-command message that carries a month, day and year. After the three chainable
 * setters are called, toByteArray writes a fixed eight-byte big-endian payload: month in two
 * bytes, day in two bytes, then year in four bytes. It passes that payload with the message id,
 * type and inherited route to MessageUtility.prepareMessage. All three fields must be set first,
 * since unboxing a null one throws NullPointerException.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class FirstDateUsedCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = FirstDateUsedCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.FIRST_DATE_USED;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mMonth;
    private Integer mDay;
    /**
     * Held as a Long but sent as four bytes; intValue drops the upper 32 bits.
     */
    private Long mYear;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    
    public FirstDateUsedCommand setMonth (Integer month) {
        this.mMonth = month;
        return this;
    }
    public Integer getMonth () {
        return mMonth;
    }
    
    public FirstDateUsedCommand setDay (Integer day) {
        this.mDay = day;
        return this;
    }
    public Integer getDay () {
        return mDay;
    }
    
    public FirstDateUsedCommand setYear (Long year) {
        this.mYear = year;
        return this;
    }
    public Long getYear () {
        return mYear;
    }
    
    
    public static final int ASSOCIATED_SETTING_ID = 2567;
    public static final int ASSOCIATED_EVENT_ID = 2567;
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        int byteSize = 0;
        byteSize += 2;
        byteSize += 2;
        byteSize += 4;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // For month 1, day 2 and year 100 the payload is 00 01 00 02 00 00 00 64.
        serialized.putShort(mMonth.shortValue ());
        serialized.putShort(mDay.shortValue ());
        serialized.putInt (mYear.intValue ());
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
