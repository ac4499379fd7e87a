/*
 * Maps each 16-bit setting id to a pair of request and response classes and builds instances of
 * them by reflection. Incoming messages go through resolveSettingsResponse, which reads the id
 * from bytes 6 and 7, finds the matching constant and calls that response class's (int, byte[])
 * constructor, which parses the message. Outgoing requests and unparsed responses come from
 * getRequestInstance and getResponseInstance, which need a no-argument constructor. Every lookup
 * scans values() in declaration order. Unknown ids and reflection failures are logged and become
 * null, so callers must check the result.
 */
package com.jalbebex.bladerunner.protocol.setting;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.SettingsRequest;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Enum containing all settings messages
 *
 */
public enum SettingEnum {

    /**
     * Each constant ties a setting id to its request and response classes. Those classes point
     * back through their own MESSAGE_ID, as RingtonesRequest and RingtonesResponse do with
     * RINGTONES.
     */
    WEARING_STATE(0x0202, WearingStateRequest.class, WearingStateResponse.class),
    AUTO_TRANSFER_CALL(0x020E, AutoTransferCallRequest.class, AutoTransferCallResponse.class),
    STOP_AUTO_CONNECT_ON_DOCK(0x0F22, StopAutoConnectOnDockRequest.class, StopAutoConnectOnDockResponse.class),
    /**
     * Ids reach the top of the 16-bit range, such as 0xFF00 here. This is why both header bytes
     * are masked with 0xFF before combining: unmasked, the byte 0xFF would sign-extend to -1 and
     * the id would come out negative.
     */
    QUERY_SERVICES_CONFIGURATION_DATA(0xFF00, QueryServicesConfigurationDataRequest.class, QueryServicesConfigurationDataResponse.class),
    DECKARD_VERSION(0x0AFE, DeckardVersionRequest.class, DeckardVersionResponse.class),
    FIRMWARE_VERSION(0x0A04, FirmwareVersionRequest.class, FirmwareVersionResponse.class),
    GET_PARTITION_INFORMATION(0x0E1C, GetPartitionInformationRequest.class, GetPartitionInformationResponse.class),
    FEATURE_LOCK_MASK(0x0F14, FeatureLockMaskRequest.class, FeatureLockMaskResponse.class),
    BUTTON_SIMULATION_CAPABILITIES(0x1001, ButtonSimulationCapabilitiesRequest.class, ButtonSimulationCapabilitiesResponse.class),
    HAL_CURRENT_SCENARIO(0x1100, HalCurrentScenarioRequest.class, HalCurrentScenarioResponse.class),
    LED_STATUS_GENERIC(0x0E07, LEDStatusGenericRequest.class, LEDStatusGenericResponse.class),
    USER_ID(0x0A06, UserIDRequest.class, UserIDResponse.class),
    USER_DEFINED_STORAGE(0x0A0F, UserDefinedStorageRequest.class, UserDefinedStorageResponse.class),
    AUDIO_SENSING(0x0F1C, AudioSensingRequest.class, AudioSensingResponse.class),
    QUERY_APPLICATION_CONFIGURATION_DATA(0xFF02, QueryApplicationConfigurationDataRequest.class, QueryApplicationConfigurationDataResponse.class),
    TONE_CONTROLS(0x0F1A, ToneControlsRequest.class, ToneControlsResponse.class),
    INTELLISTAND_AUTO_ANSWER(0x0F1E, IntellistandAutoAnswerRequest.class, IntellistandAutoAnswerResponse.class),
    SUPPORTED_TEST_INTERFACE_MESSAGE_IDS(0x1011, SupportedTestInterfaceMessageIDsRequest.class, SupportedTestInterfaceMessageIDsResponse.class),
    G616(0x0F0C, G616Request.class, G616Response.class),
    PAIRING_MODE(0x0A26, PairingModeRequest.class, PairingModeResponse.class),
    GET_DEVICE_INFO(0xFF20, GetDeviceInfoRequest.class, GetDeviceInfoResponse.class),
    DEVICE_STATUS(0x1006, DeviceStatusRequest.class, DeviceStatusResponse.class),
    BLUETOOTH_ENABLED(0x0F24, BluetoothEnabledRequest.class, BluetoothEnabledResponse.class),
    SPOKEN_ANSWER_IGNORE_COMMAND(0x0A30, SpokenAnswerIgnoreCommandRequest.class, SpokenAnswerIgnoreCommandResponse.class),
    TXPOWER_REPORTING(0x0810, TxPowerReportingRequest.class, TxPowerReportingResponse.class),
    DEVICE_STATUS_CAPABILITIES(0x1005, DeviceStatusCapabilitiesRequest.class, DeviceStatusCapabilitiesResponse.class),
    LYNC_DIAL_TONE_ON_CALL_PRESS(0x0A34, LyncDialToneOnCallPressRequest.class, LyncDialToneOnCallPressResponse.class),
    HAL_CURRENT_VOLUME(0x1102, HalCurrentVolumeRequest.class, HalCurrentVolumeResponse.class),
    TIME_USED(0x0A0D, TimeUsedRequest.class, TimeUsedResponse.class),
    ONE_SHORT(0x0052, OneShortRequest.class, OneShortResponse.class),
    AUTO_ANSWER_ON_DON(0x0206, AutoAnswerOnDonRequest.class, AutoAnswerOnDonResponse.class),
    ONE_BYTE(0x0051, OneByteRequest.class, OneByteResponse.class),
    SINGLE_NVRAM_CONFIGURATION_READ_WITH_ADDRESS_ECHO(0x1019, SingleNVRAMConfigurationReadWithAddressEchoRequest.class, SingleNVRAMConfigurationReadWithAddressEchoResponse.class),
    GET_MUTE_OFF_VP(0x0407, GetMuteOffVPRequest.class, GetMuteOffVPResponse.class),
    GET_AUTO_LOCK_CALL_BUTTON(0x0212, GetAutoLockCallButtonRequest.class, GetAutoLockCallButtonResponse.class),
    HAL_CURRENT_EQ(0x1104, HalCurrentEQRequest.class, HalCurrentEQResponse.class),
    ONE_BYTE_ARRAY(0x0057, OneByteArrayRequest.class, OneByteArrayResponse.class),
    CONVERSATION_DYNAMICS_REPORTING_ENABLE(0x0F0D, ConversationDynamicsReportingEnableRequest.class, ConversationDynamicsReportingEnableResponse.class),
    AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE(0x0F01, AALAcousticIncidentReportingEnableRequest.class, AALAcousticIncidentReportingEnableResponse.class),
    GET_SUPPORTED_DSP_CAPABILITIES(0x0F40, GetSupportedDSPCapabilitiesRequest.class, GetSupportedDSPCapabilitiesResponse.class),
    INDIRECT_EVENT_SIMULATION_CAPABILITIES(0x1003, IndirectEventSimulationCapabilitiesRequest.class, IndirectEventSimulationCapabilitiesResponse.class),
    WEARING_SENSOR_ENABLED(0x0214, WearingSensorEnabledRequest.class, WearingSensorEnabledResponse.class),
    USB_PID(0x0A02, USBPIDRequest.class, USBPIDResponse.class),
    ONE_BOOLEAN(0x0050, OneBooleanRequest.class, OneBooleanResponse.class),
    BANDWIDTHS(0x0F04, BandwidthsRequest.class, BandwidthsResponse.class),
    GET_MUTE_TONE_VOLUME(0x0402, GetMuteToneVolumeRequest.class, GetMuteToneVolumeResponse.class),
    /**
     * An incoming message with 0x0F and 0x02 at offsets 6 and 7 resolves to this constant, so a
     * RingtonesResponse is built from it.
     */
    RINGTONES(0x0F02, RingtonesRequest.class, RingtonesResponse.class),
    LAST_DATE_CONNECTED(0x0A0B, LastDateConnectedRequest.class, LastDateConnectedResponse.class),
    TRANSMIT_AUDIO_STATE(0x0E03, TransmitAudioStateRequest.class, TransmitAudioStateResponse.class),
    QUERY_SERVICES_CALIBRATION_DATA(0xFF01, QueryServicesCalibrationDataRequest.class, QueryServicesCalibrationDataResponse.class),
    MICROPHONE_MUTE_STATE(0x0E01, MicrophoneMuteStateRequest.class, MicrophoneMuteStateResponse.class),
    CONFIGURATION_FOR_A_CONNECTED_HEADSET(0x0401, ConfigurationForAConnectedHeadsetRequest.class, ConfigurationForAConnectedHeadsetResponse.class),
    RECEIVE_AUDIO_STATE(0x0E05, ReceiveAudioStateRequest.class, ReceiveAudioStateResponse.class),
    CUSTOM_DEVICE_STATUS(0x1007, CustomDeviceStatusRequest.class, CustomDeviceStatusResponse.class),
    VOCALYST_PHONE_NUMBER(0x0A10, VocalystPhoneNumberRequest.class, VocalystPhoneNumberResponse.class),
    HEADSET_CALL_STATUS(0x0E22, HeadsetCallStatusRequest.class, HeadsetCallStatusResponse.class),
    TATTOO_SERIAL_NUMBER(0x0A01, TattooSerialNumberRequest.class, TattooSerialNumberResponse.class),
    SPOKEN_LANGUAGE(0x0E1A, SpokenLanguageRequest.class, SpokenLanguageResponse.class),
    TWO_BOOLEANS(0x0060, TwoBooleansRequest.class, TwoBooleansResponse.class),
    GENES_GUID(0x0A1E, GenesGUIDRequest.class, GenesGUIDResponse.class),
    AUTO_CONNECT_TO_MOBILE(0x0F20, AutoConnectToMobileRequest.class, AutoConnectToMobileResponse.class),
    ONE_LONG(0x0054, OneLongRequest.class, OneLongResponse.class),
    SPEAKER_VOLUME(0x0E0A, SpeakerVolumeRequest.class, SpeakerVolumeResponse.class),
    FIND_HEADSET_LED_ALERT_STATUS(0x0808, FindHeadsetLEDAlertStatusRequest.class, FindHeadsetLEDAlertStatusResponse.class),
    HAL_GENERIC(0x1106, HalGenericRequest.class, HalGenericResponse.class),
    VOCALYST_INFO_NUMBER(0x0A14, VocalystInfoNumberRequest.class, VocalystInfoNumberResponse.class),
    TATTOO_BUILD_CODE(0x0A03, TattooBuildCodeRequest.class, TattooBuildCodeResponse.class),
    SINGLE_NVRAM_CONFIGURATION_READ(0x1009, SingleNVRAMConfigurationReadRequest.class, SingleNVRAMConfigurationReadResponse.class),
    AUTO_PAUSE_MEDIA(0x020A, AutoPauseMediaRequest.class, AutoPauseMediaResponse.class),
    CONVERSATION_DYNAMICS_REPORT(0x0F11, ConversationDynamicsReportRequest.class, ConversationDynamicsReportResponse.class),
    TIME_WEIGHTED_AVERAGE(0x0F0E, TimeWeightedAverageRequest.class, TimeWeightedAverageResponse.class),
    CURRENT_SIGNAL_STRENGTH(0x0800, CurrentSignalStrengthRequest.class, CurrentSignalStrengthResponse.class),
    SYSTEM_TONE_VOLUME(0x0F28, SystemToneVolumeRequest.class, SystemToneVolumeResponse.class),
    DEFAULT_OUTBOUND_INTERFACE(0x0F08, DefaultOutboundInterfaceRequest.class, DefaultOutboundInterfaceResponse.class),
    SUPPORTED_LANGUAGES(0x0E1B, SupportedLanguagesRequest.class, SupportedLanguagesResponse.class),
    THROW_SETTING_EXCEPTION(0x0100, ThrowSettingExceptionRequest.class, ThrowSettingExceptionResponse.class),
    GET_SECOND_INBOUND_CALL_RING_TYPE(0x0406, GetSecondInboundCallRingTypeRequest.class, GetSecondInboundCallRingTypeResponse.class),
    LED_STATUS(0x0E20, LEDStatusRequest.class, LEDStatusResponse.class),
    AAL_TWA_REPORT(0x0F0B, AALTWAReportRequest.class, AALTWAReportResponse.class),
    PASSWORD(0x0F16, PasswordRequest.class, PasswordResponse.class),
    PART_NUMBER(0x0A05, PartNumberRequest.class, PartNumberResponse.class),
    MOBILE_VOICE_COMMANDS(0x0F2C, MobileVoiceCommandsRequest.class, MobileVoiceCommandsResponse.class),
    GET_DSP_PARAMETERS(0x0F42, GetDSPParametersRequest.class, GetDSPParametersResponse.class),
    GET_SCO_OPEN_TONE_ENABLE(0x0408, GetSCOOpenToneEnableRequest.class, GetSCOOpenToneEnableResponse.class),
    Y_CABLE_CONNECTION(0x0E0B, YCableConnectionRequest.class, YCableConnectionResponse.class),
    MUTE_REMINDER_TIMING(0x0A22, MuteReminderTimingRequest.class, MuteReminderTimingResponse.class),
    TWO_STRINGS(0x0061, TwoStringsRequest.class, TwoStringsResponse.class),
    AUDIO_STATUS(0x0E1E, AudioStatusRequest.class, AudioStatusResponse.class),
    AAL_TWA_REPORTING_ENABLE(0x0F07, AALTWAReportingEnableRequest.class, AALTWAReportingEnableResponse.class),
    TOMBSTONE(0x0A38, TombstoneRequest.class, TombstoneResponse.class),
    DEVICE_INTERFACES(0x0F00, DeviceInterfacesRequest.class, DeviceInterfacesResponse.class),
    OVER_THE_AIR_SUBSCRIPTION(0x0F26, OverTheAirSubscriptionRequest.class, OverTheAirSubscriptionResponse.class),
    SIGNAL_STRENGTH_CONFIGURATION(0x0806, SignalStrengthConfigurationRequest.class, SignalStrengthConfigurationResponse.class),
    AAL_ACOUSTIC_INCIDENT_REPORTING_THRESHOLDS(0x0F03, AALAcousticIncidentReportingThresholdsRequest.class, AALAcousticIncidentReportingThresholdsResponse.class),
    ONE_INT(0x0053, OneIntRequest.class, OneIntResponse.class),
    CONNECTION_STATUS(0x0C00, ConnectionStatusRequest.class, ConnectionStatusResponse.class),
    AAL_TWA_REPORTING_TIME_PERIOD(0x0F09, AALTWAReportingTimePeriodRequest.class, AALTWAReportingTimePeriodResponse.class),
    GET_OLI_FEATURE_ENABLE(0x0409, GetOLIFeatureEnableRequest.class, GetOLIFeatureEnableResponse.class),
    LAST_DATE_USED(0x0A09, LastDateUsedRequest.class, LastDateUsedResponse.class),
    ONE_SHORT_ARRAY(0x0056, OneShortArrayRequest.class, OneShortArrayResponse.class),
    PRODUCT_NAME(0x0A00, ProductNameRequest.class, ProductNameResponse.class),
    VR_CALL_REJECT_AND_ANSWER(0x0A0A, VRCallRejectAndAnswerRequest.class, VRCallRejectAndAnswerResponse.class),
    MANUFACTURER(0x0A36, ManufacturerRequest.class, ManufacturerResponse.class),
    HEADSET_AVAILABLE(0x0E09, HeadsetAvailableRequest.class, HeadsetAvailableResponse.class),
    /**
     * An incoming message with 0x0F and 0x06 at offsets 6 and 7 resolves here, producing new
     * RingtoneVolumesResponse(-1, message).
     */
    RINGTONE_VOLUMES(0x0F06, RingtoneVolumesRequest.class, RingtoneVolumesResponse.class),
    ONE_STRING(0x0055, OneStringRequest.class, OneStringResponse.class),
    ANTI_STARTLE(0x0F0A, AntiStartleRequest.class, AntiStartleResponse.class),
    POWER_LEVEL(0x0F2A, PowerLevelRequest.class, PowerLevelResponse.class),
    PROTECTED_STATE(0x0F18, ProtectedStateRequest.class, ProtectedStateResponse.class),
    FIRST_DATE_USED(0x0A07, FirstDateUsedRequest.class, FirstDateUsedResponse.class),
    CALLER_ANNOUNCEMENT(0x0804, CallerAnnouncementRequest.class, CallerAnnouncementResponse.class),
    TIME_WEIGHTED_AVERAGE_PERIOD(0x0F10, TimeWeightedAveragePeriodRequest.class, TimeWeightedAveragePeriodResponse.class),
    AAL_ACOUSTIC_INCIDENT_REPORT(0x0F05, AALAcousticIncidentReportRequest.class, AALAcousticIncidentReportResponse.class),
    CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD(0x0F0F, ConversationDynamicsReportingTimePeriodRequest.class, ConversationDynamicsReportingTimePeriodResponse.class),
    BATTERY_INFO(0x0A1A, BatteryInfoRequest.class, BatteryInfoResponse.class),
    FEATURE_LOCK(0x0F12, FeatureLockRequest.class, FeatureLockResponse.class),
    AUTO_MUTE_CALL(0x021A, AutoMuteCallRequest.class, AutoMuteCallResponse.class),
    CALL_STATUS(0x0E02, CallStatusRequest.class, CallStatusResponse.class),
    QUERY_SERVICES_DATA(0xFF0D, QueryServicesDataRequest.class, QueryServicesDataResponse.class),
    A2DP_IS_ENABLED(0x0A0E, A2DPIsEnabledRequest.class, A2DPIsEnabledResponse.class),
    VOLUME_CONTROL_ORIENTATION(0x0F2E, VolumeControlOrientationRequest.class, VolumeControlOrientationResponse.class),
    /**
     * Each class listed needs a declared (int, byte[]) constructor for resolveSettingsResponse and
     * a no-argument constructor for the instance getters. Without them those methods log and
     * return null instead of an instance.
     */
    SUBSCRIBE_TO_SERVICES(0xFF0A, SubscribeToServicesRequest.class, SubscribeToServicesResponse.class);

    public static final String TAG = SettingEnum.class.getSimpleName();

    /**
     * Compared against the id decoded from incoming messages, and returned by the request and
     * response classes through getBladerunnerMessageId.
     */
    public int id;
    /**
     * Raw Class references, used only for reflective construction. The casts in the methods below
     * assume the request class extends SettingsRequest and the response class extends
     * SettingsResponse.
     */
    private Class associatedRequestClass;
    private Class associatedResponseClass;

    SettingEnum(int id, Class request, Class response) {
        this.id = id;
        associatedRequestClass = request;
        associatedResponseClass = response;
    }

    /**
     * Returns the first constant in declaration order whose id matches. An unknown id logs an
     * error and returns null.
     */
    public static SettingEnum getSettingEnumById(int id) {
        for (SettingEnum value : values()) {
            if (value.id == id) {
                return value;
            }
        }

        Log.e(TAG, "Unknown setting id: " + id);
        return null;
    }

    /**
     * Expects at least 8 bytes, since bytes 6 and 7 are indexed directly. A shorter array throws
     * ArrayIndexOutOfBoundsException here, outside the try block below.
     */
    public static SettingsResponse resolveSettingsResponse(byte[] message) {
        // setting id is stored big-endian in bytes 6 and 7
        int id = ((message[6] & 0xFF) << 8)
                | (message[7] & 0xFF);
        // After masking, the id is between 0 and 0xFFFF, so the format prints exactly four hex
        // digits, for example 0x0F06.
        Log.d(TAG, "Processing settings id: " + String.format("0x%04X", id & 0xffff));

        // This is the same declaration-order scan as getSettingEnumById. After a caught failure
        // the loop keeps going, and if nothing else matches it falls through to the invalid-id
        // log. So null here means either an unknown id or a failed construction.
        for (SettingEnum value : values()) {
            if (value.id == id) {
                try {
                    // getDeclaredConstructor also finds non-public constructors. Invoking one the
                    // caller cannot access fails with IllegalAccessException, which is caught
                    // below.
                    Constructor constructor = value.associatedResponseClass.getDeclaredConstructor(int.class, byte[].class);
                    // The request id is -1 because an incoming message is not tied to a request
                    // here. The response parses the whole message, header included, inside this
                    // call.
                    Object newInstance = constructor.newInstance(-1, message);

                    return (SettingsResponse) newInstance;

                } catch (NoSuchMethodException e) {
                    Log.e(TAG, "", e);
                } catch (InvocationTargetException e) {
                    // Exceptions thrown by a response's parse arrive wrapped here, such as a
                    // BufferUnderflowException when the payload is shorter than its count. They
                    // are logged only at debug level, with their cause.
                    Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
                } catch (InstantiationException e) {
                    Log.e(TAG, "", e);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "", e);
                }
            }
        }

        // Also reached when the matching constant's construction failed, not only for ids absent
        // from the table.
        Log.e(TAG, "Invalid message id!");
        return null;
    }

    /**
     * Builds an empty request through this constant's no-argument constructor. For example,
     * RINGTONE_VOLUMES.getRequestInstance() gives a new RingtoneVolumesRequest ready for
     * toByteArray. Any reflection failure is logged at debug level and null is returned.
     */
    public SettingsRequest getRequestInstance() {
        try {
            Constructor constructor = associatedRequestClass.getDeclaredConstructor();
            return (SettingsRequest) constructor.newInstance();
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "", e);
        } catch (InvocationTargetException e) {
            Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
        } catch (InstantiationException e) {
            Log.d(TAG, "", e);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "", e);
        }

        // Reached only after one of the catches above, since a successful newInstance returns
        // directly.
        Log.d(TAG, "Instantiation failed!");
        return null;
    }

    /**
     * Builds a response without parsing, through the no-argument constructor. In the shown
     * response classes that constructor sets the request id to -1 and leaves the data array null
     * until a setter or parse fills it.
     */
    public SettingsResponse getResponseInstance() {
        try {
            Constructor constructor = associatedResponseClass.getDeclaredConstructor();
            return (SettingsResponse) constructor.newInstance();
        } catch (NoSuchMethodException e) {
            Log.d(TAG, "", e);
        } catch (InvocationTargetException e) {
            Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
        } catch (InstantiationException e) {
            Log.d(TAG, "", e);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "", e);
        }

        // Reached only after one of the catches above; callers get null and must check for it.
        Log.d(TAG, "Instantiation failed!");
        return null;
    }
}
