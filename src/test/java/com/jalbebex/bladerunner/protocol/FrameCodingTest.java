/*
 * Checks the byte layout of outgoing commands and settings requests, and the decoding of incoming
 * events, setting responses, command results, exceptions and metadata. Incoming frames are built
 * with MessageUtility.prepareMessage from a message id, a type, a payload and a four-byte route,
 * then handed to each enum's resolver, which picks the message class by id. The assertions fix the
 * frame layout: a 12-bit length in the first two bytes, route and type in bytes 2 to 5, a
 * big-endian message id in bytes 6 and 7, then the payload.
 */
package com.jalbebex.bladerunner.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.command.CommandSuccessResult;
import com.jalbebex.bladerunner.protocol.command.ConfigureSignalStrengthEventsCommand;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.event.PartNumberEvent;
import com.jalbebex.bladerunner.protocol.event.SignalStrengthEvent;
import com.jalbebex.bladerunner.protocol.exception.CommandUnknownException;
import com.jalbebex.bladerunner.protocol.exception.ExceptionEnum;
import com.jalbebex.bladerunner.protocol.negotiation.MetaDataIncomingMessage;
import com.jalbebex.bladerunner.protocol.setting.OneIntResponse;
import com.jalbebex.bladerunner.protocol.setting.PartNumberResponse;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.protocol.setting.SubscribeToServicesRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FrameCodingTest {

    /**
     * Route with port 3 on the first hop and port 2 on the second.
     */
    private static final byte[] ROUTE_3_2 = {0x32, 0, 0, 0};

    @Test
    public void commandIsEncodedWithIdTypeRouteAndPayload() {
        Command command = new ConfigureSignalStrengthEventsCommand().setConnectionId(1).setEnable(true)
                .setDononly(false).setTrend(true).setReportRssiAudio(false).setReportNearFarAudio(false)
                .setReportNearFarToBase(true).setSensitivity(5).setNearThreshold(-60).setMaxTimeout(300);
        command.setRoute(new BladeRunnerRoute(ROUTE_3_2));

        byte[] frame = command.toByteArray();

        // Eight header bytes plus an 11-byte payload.
        assertEquals(8 + 11, frame.length);
        // The length field counts everything after itself, using the low nibble of byte 0 and all
        // of byte 1: 19 − 2 = 17.
        assertEquals(frame.length - 2, ((frame[0] & 0x0F) << 8) | (frame[1] & 0xFF));
        // The route's last byte is zero here, so byte 5 shows the message type alone.
        assertArrayEquals(new byte[]{0x32, 0, 0, (byte) MessageType.PERFORM_COMMAND_TYPE.type}, Arrays.copyOfRange(frame, 2, 6));
        assertArrayEquals(new byte[]{0x08, 0x00}, Arrays.copyOfRange(frame, 6, 8));
        // There is one byte for each flag and for sensitivity, the threshold -60 as a signed byte,
        // and the 300 timeout as the big-endian pair 0x01, 0x2C.
        assertArrayEquals(new byte[]{1, 1, 0, 1, 0, 0, 1, 5, (byte) -60, 0x01, 0x2C}, Arrays.copyOfRange(frame, 8, frame.length));
    }

    @Test
    public void settingRequestIsEncodedWithIdTypeAndPayload() {
        byte[] frame = new SubscribeToServicesRequest().setServiceID(0x0102).toByteArray();

        assertEquals(MessageType.SETTINGS_REQUEST_TYPE.type, frame[5]);
        // The message id 0xFF0A fills bytes 6 and 7, followed by the service id 0x0102 in
        // big-endian order.
        assertArrayEquals(new byte[]{(byte) 0xFF, 0x0A, 0x01, 0x02}, Arrays.copyOfRange(frame, 6, 10));
    }

    @Test
    public void eventIsDecodedByItsId() {
        byte[] frame = MessageUtility.prepareMessage(EventEnum.SIGNAL_STRENGTH.id, MessageType.EVENT_TYPE.type,
                new byte[]{2, 40, 1}, ROUTE_3_2);

        SignalStrengthEvent event = (SignalStrengthEvent) EventEnum.resolveEvent(frame);

        // The payload bytes map in order to connection id, strength and near/far.
        assertEquals(Integer.valueOf(2), event.getConnectionId());
        assertEquals(Integer.valueOf(40), event.getStrength());
        assertEquals(Integer.valueOf(1), event.getNearFar());
    }

    @Test
    public void settingResponseIsDecodedByItsId() {
        byte[] frame = MessageUtility.prepareMessage(SettingEnum.ONE_INT.id, MessageType.SETTING_RESULT_SUCCESS_TYPE.type,
                new byte[]{0, 0, 1, 0}, new byte[4]);

        OneIntResponse response = (OneIntResponse) SettingEnum.resolveSettingsResponse(frame);

        // The four payload bytes are read as one big-endian int: 0x00000100 = 256.
        assertEquals(Integer.valueOf(256), response.getValue());
        // Decoding sets no internal id, so it reads -1.
        assertEquals(-1, response.getInternalId());
    }

    @Test
    public void commandResultCarriesTheCommandId() {
        byte[] frame = MessageUtility.prepareMessage(CommandEnum.CALL_ANSWER.id, MessageType.PERFORM_COMMAND_SUCCESS_TYPE.type,
                new byte[0], new byte[4]);

        CommandResult result = CommandEnum.resolve(frame);

        assertTrue(result instanceof CommandSuccessResult);
        // An empty success payload still yields a result tagged with the command id taken from the
        // frame header.
        assertEquals(CommandEnum.CALL_ANSWER.id, result.getBladerunnerMessageId());
    }

    @Test
    public void exceptionIsDecodedWithItsInitiator() {
        byte[] frame = MessageUtility.prepareMessage(CommandEnum.CALL_ANSWER.id, MessageType.PERFORM_COMMAND_EXCEPTION_TYPE.type,
                new byte[]{0x00, 0x10}, new byte[4]);

        // The frame's message id names the initiating command, while the first two payload bytes
        // carry the exception's own id.
        BladerunnerException exception = ExceptionEnum.resolveException(frame);

        assertTrue(exception instanceof CommandUnknownException);
        assertEquals(CommandEnum.CALL_ANSWER.id, exception.getInitiatorId());
        assertEquals(ExceptionEnum.COMMAND_UNKNOWN.id, exception.getBladerunnerMessageId());
    }

    @Test
    public void everyExceptionReadsItsInitiatorUnsigned() {
        for (ExceptionEnum value : ExceptionEnum.values()) {
            // Zero bytes after the id give every exception's decoder something to read.
            byte[] payload = new byte[18];
            payload[0] = (byte) (value.id >> 8);
            payload[1] = (byte) value.id;
            // 0x8A85 has its top bit set, so reading it as a signed short would give a negative
            // initiator; every exception must report 0x8A85.
            byte[] frame = MessageUtility.prepareMessage(0x8A85, MessageType.SETTING_RESULT_EXCEPTION_TYPE.type, payload, new byte[4]);

            assertEquals(value.name(), 0x8A85, ExceptionEnum.resolveException(frame).getInitiatorId());
        }
    }

    @Test
    public void partNumberIsAnUnsigned32BitValue() {
        byte[] frame = MessageUtility.prepareMessage(EventEnum.PART_NUMBER.id, MessageType.EVENT_TYPE.type,
                new byte[]{(byte) 0x80, 0, 0, 2}, new byte[4]);

        // With the top bit set, 0x80000002 only comes out as this positive Long if read unsigned.
        // The settings resolver also accepts this event-typed frame and decodes it the same way.
        assertEquals(Long.valueOf(0x80000002L), ((PartNumberEvent) EventEnum.resolveEvent(frame)).getPartNumber());
        assertEquals(Long.valueOf(0x80000002L), ((PartNumberResponse) SettingEnum.resolveSettingsResponse(frame)).getPartNumber());
    }

    @Test
    public void metadataListsAreRead() {
        // a metadata frame has no message id: its lists start at byte 6 with the command count
        byte[] lists = {0x0E, 0x04, 0x08, 0x00, 0, 1, 0, 0x53, 0, 1, 0x08, 0x06, 0, 2, 3, 5};
        // The id argument lands in bytes 6 and 7, so 2 is the command count. The payload then
        // holds two commands, a count of 1 and one setting, a count of 1 and one event, and a
        // count of 2 followed by the one-byte ports 3 and 5.
        byte[] frame = MessageUtility.prepareMessage(2, MessageType.METADATA_TYPE.type, lists, new byte[4]);

        MetaDataIncomingMessage metadata = new MetaDataIncomingMessage(frame);

        assertEquals(Arrays.asList(0x0E04, 0x0800), metadata.getSupportedCommands());
        assertEquals(Arrays.asList(0x0053), metadata.getSupportedSettings());
        assertEquals(Arrays.asList(0x0806), metadata.getSupportedEvents());
        assertEquals(Arrays.asList(3, 5), metadata.getEligiblePorts());
    }

    @Test
    public void unknownIdsResolveToNull() {
        // No resolver knows 0x7777, and the exception resolver reads the payload's 0x7777 as an
        // unknown exception id too.
        byte[] frame = MessageUtility.prepareMessage(0x7777, MessageType.EVENT_TYPE.type, new byte[]{0x77, 0x77}, new byte[4]);

        assertNull(EventEnum.resolveEvent(frame));
        assertNull(SettingEnum.resolveSettingsResponse(frame));
        assertNull(ExceptionEnum.resolveException(frame));
        assertNull(CommandEnum.getCommandEnumById(0x7777));
    }
}
