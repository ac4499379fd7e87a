/*
 * Builds a perform-command message that simulates an indirect event with a raw parameter block.
 * The event number and the parameter bytes are set through chainable setters. toByteArray writes
 * the event as a big-endian short, then a two-byte parameter length, then the parameter bytes. It
 * passes them with the message id, type and inherited route to MessageUtility.prepareMessage. The
 * two nested enums supply numbers for the setters, but the serializer does not read them.
 */
package com.jalbebex.bladerunner.protocol.command;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.HashSet;

public class IndirectEventSimulationCommand extends Command
{
    private static final long serialVersionUID = 1L;
    public static final String TAG = IndirectEventSimulationCommand.class.getSimpleName();
    public static final CommandEnum MESSAGE_ID = CommandEnum.INDIRECT_EVENT_SIMULATION;
    public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;

    private Integer mIndirectEvent;
    private byte[] mEventParameter;
    
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }


    /**
     * Constants are numbered 0 to 13 in declaration order; setIndirectEvent takes the Integer from
     * getValue rather than the enum itself.
     */
    public enum IndirectEvent {
        IndirectEventHeadsetWearingState(0),
        IndirectEventBatteryStatusMonitoring(1),
        IndirectEventVoiceRecognition(2),
        IndirectEventProximity(3),
        IndirectEventVoicePromptGeneration(4),
        IndirectEventLedIndicationGeneration(5),
        IndirectEventChargerConnectionState(6),
        IndirectEventBatteryLevelChange(7),
        IndirectEventUSBAudioChange(8),
        IndirectEventQDConnectionState(9),
        IndirectEventAalAcousticIncidentReport(10),
        IndirectEventAalTwaReport(11),
        IndirectEventConversationDynamicsReport(12),
        IndirectEventYCableConnectionState(13);
        int value;

        IndirectEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    
    public IndirectEventSimulationCommand setIndirectEvent (Integer indirectEvent) {
        this.mIndirectEvent = indirectEvent;
        return this;
    }
    public Integer getIndirectEvent () {
        return mIndirectEvent;
    }
    
    

    /**
     * Values repeat across constants, several being 0 and 1, so a number alone cannot be mapped
     * back to a single constant. Only the numbers reach the payload, and only after the caller
     * puts them into the byte array given to setEventParameter.
     */
    public enum EventParameter {
        IndirectEventHeadsetWearingStateDoff(0),
        IndirectEventHeadsetWearingStateDon(1),
        IndirectEventBatteryStatusMonitoringSetTalkTimeToMax(0),
        IndirectEventBatteryStatusMonitoringAnnounceTheCurrentTalkTime(1),
        IndirectEventBatteryStatusMonitoringSetTalkTimeInMinutes(2),
        IndirectEventChargerConnectionStateDisconnected(0),
        IndirectEventChargerConnectionStateConnected(1),
        IndirectEventBatteryLevelFull(0),
        IndirectEventBatteryLevelHigh(1),
        IndirectEventBatteryLevelMedium(2),
        IndirectEventBatteryLevelLow(3),
        IndirectEventBatteryLevelEmpty(4),
        IndirectEventBatteryLevelUnknown(5),
        IndirectEventUSBTelephonyAudioOff(0),
        IndirectEventUSBTelephonyAudioOn(1),
        IndirectEventUSBMusicAudioOff(2),
        IndirectEventUSBMusicAudioOn(3),
        IndirectEventQDConnectionStateDisconnected(0),
        IndirectEventQDConnectionStateConnected(1),
        IndirectEventYCableConnectionStateDisconnected(0),
        IndirectEventYCableConnectionStateConnected(1);
        int value;

        EventParameter(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }

    
    public IndirectEventSimulationCommand setEventParameter (byte[] eventParameter) {
        this.mEventParameter = eventParameter;
        return this;
    }
    public byte[] getEventParameter () {
        return mEventParameter;
    }
    
    

    public HashSet<String> getIdentifier() {
        return null;
    }

    public byte[] toByteArray() {
        // The buffer holds four fixed bytes plus one byte per parameter byte.
        int byteSize = 0;
        byteSize += 2;
        
        byteSize += 2;
        
        byteSize += mEventParameter.length;
        
        ByteBuffer serialized = ByteBuffer.allocate(byteSize);
        
        // For event 7 with parameter bytes {3} the payload is 00 07 00 01 03; a null event or
        // parameter array throws NullPointerException.
        serialized.putShort(mIndirectEvent.shortValue ());
        
        // The length comes from the array and is written in 16 bits, so only up to 65535 parameter
        // bytes keep an exact prefix.
        serialized.putShort((short) this.mEventParameter.length);
        
        for (int i: mEventParameter) {
            serialized.put((byte) i);
        }
        
        return MessageUtility.prepareMessage(
                MESSAGE_ID, MESSAGE_TYPE, serialized.array(), mRoute);
    }
}
