/*
 * Maps each 16-bit event id to the Event subclass that decodes it, and builds instances by
 * reflection. resolveEvent reads the id from bytes 6 and 7 of a raw frame, finds the matching
 * constant and calls that class's byte[] constructor, which parses the frame. getRequestInstance
 * instead calls the no-arg constructor to get an empty instance, and getEventEnumById maps an id
 * to its constant. Each lookup scans values() linearly, and every failure is logged and returned
 * as null, so callers must check the result.
 */
package com.jalbebex.bladerunner.protocol.event;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Event;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public enum EventEnum {

	/**
	 * Each constant pairs a wire id with a class. Lookups return the first constant in declaration
	 * order whose id matches. The class must declare a no-arg constructor and a byte[] constructor
	 * that reflection can call.
	 */
	SET_VOLUME_CONTROL_ORIENTATION(0x0F2E, SetVolumeControlOrientationEvent.class),
	CONFIGURE_AUTO_PAUSE_MEDIA(0x0208, ConfigureAutoPauseMediaEvent.class),
	MUTE_OFF_VP_ENABLE_STATUS_CHANGED(0x0407, MuteOffVPEnableStatusChangedEvent.class),
	APPLICATION_ACTION_RESULT(0xFF03, ApplicationActionResultEvent.class),
	LAST_DATE_CONNECTED(0x0A0B, LastDateConnectedEvent.class),
	TEST_INTERFACE_ENABLE_DISABLE(0x1000, TestInterfaceEnableDisableEvent.class),
	SCO_OPEN_TONE_ENABLE(0x0408, SCOOpenToneEnableEvent.class),
	APPLICATION_CONFIGURATION_CHANGED(0xFF02, ApplicationConfigurationChangedEvent.class),
	HAL_CURRENT_SCENARIO(0x1100, HalCurrentScenarioEvent.class),
	SET_RINGTONE_VOLUME(0x0F06, SetRingtoneVolumeEvent.class),
	RECEIVE_AUDIO_STATE(0x0E05, ReceiveAudioStateEvent.class),
	HEADSET_AVAILABLE(0x0E09, HeadsetAvailableEvent.class),
	BLUETOOTH_DSP_STATUS_CHANGED_LONG(0x0F32, BluetoothDSPStatusChangedLongEvent.class),
	HAL_CONFIGURE_VOLUME(0x1102, HalConfigureVolumeEvent.class),
	CONFIGURATION_FOR_A_CONNECTED_HEADSET(0x0401, ConfigurationForAConnectedHeadsetEvent.class),
	SET_ANTI_STARTLE(0x0F0A, SetAntiStartleEvent.class),
	SET_TWO_STRINGS(0x0061, SetTwoStringsEvent.class),
	FIND_HEADSET_LED_ALERT_STATUS_CHANGED(0x0808, FindHeadsetLEDAlertStatusChangedEvent.class),
	VOCALYST_INFO_NUMBER(0x0A16, VocalystInfoNumberEvent.class),
	PERIODIC_TEST_EVENT(0x0004, PeriodicTestEventEvent.class),
	VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE(0x100A, VoiceRecognitionTestEventEnableDisableEvent.class),
	SET_TIME_WEIGHTED_AVERAGE(0x0F0E, SetTimeWeightedAverageEvent.class),
	SET_ONE_BYTE(0x0051, SetOneByteEvent.class),
	SET_ONE_LONG(0x0054, SetOneLongEvent.class),
	AAL_TWA_REPORTING_TIME_PERIOD(0x0F09, AALTWAReportingTimePeriodEvent.class),
	TRANSMIT_AUDIO_STATE(0x0E03, TransmitAudioStateEvent.class),
	CONFIGURE_AUTO_TRANSFER_CALL(0x020C, ConfigureAutoTransferCallEvent.class),
	HEADSET_CALL_STATUS(0x0E22, HeadsetCallStatusEvent.class),
	CALL_STATUS_CHANGE(0x0E00, CallStatusChangeEvent.class),
	SET_TWO_BOOLEANS(0x0060, SetTwoBooleansEvent.class),
	FIRST_DATE_USED(0x0A07, FirstDateUsedEvent.class),
	TRANSMIT_POWER_ENABLED(0x0810, TransmitPowerEnabledEvent.class),
	RAW_BUTTON_TEST_EVENT(0x1008, RawButtonTestEventEvent.class),
	CONFIGURE_AUTO_MUTE_CALL(0x0218, ConfigureAutoMuteCallEvent.class),
	CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS(0x0A32, ConfigureLyncDialToneOnCallPressEvent.class),
	DISCONNECTED_DEVICE(0x0C02, DisconnectedDeviceEvent.class),
	SERVICE_CONFIGURATION_CHANGED(0xFF00, ServiceConfigurationChangedEvent.class),
	TRANSMIT_POWER_CHANGED(0x0812, TransmitPowerChangedEvent.class),
	BATTERY_STATUS_CHANGED(0x0A1C, BatteryStatusChangedEvent.class),
	RAW_DATA_EVENT(0x100D, RawDataEventEvent.class),
	SET_G616(0x0F0C, SetG616Event.class),
	SET_ONE_BOOLEAN(0x0050, SetOneBooleanEvent.class),
	AUTO_ANSWER_ON_DON(0x0204, AutoAnswerOnDonEvent.class),
	CONVERSATION_DYNAMICS_REPORTING_ENABLE(0x0F0D, ConversationDynamicsReportingEnableEvent.class),
	MICROPHONE_MUTE_STATE(0x0E01, MicrophoneMuteStateEvent.class),
	USER_DEFINED_STORAGE_CHANGED(0x0A0F, UserDefinedStorageChangedEvent.class),
	BLUETOOTH_DSP_STATUS_CHANGED(0x0F30, BluetoothDSPStatusChangedEvent.class),
	SET_DEFAULT_OUTBOUND_INTERFACE(0x0F08, SetDefaultOutboundInterfaceEvent.class),
	SUBSCRIBED_SERVICE_DATA(0xFF0D, SubscribedServiceDataEvent.class),
	AAL_ACOUSTIC_INCIDENT_REPORT(0x0F05, AALAcousticIncidentReportEvent.class),
	CONVERSATION_DYNAMICS_REPORT(0x0F11, ConversationDynamicsReportEvent.class),
	RAW_BUTTONTEST_EVENT_ENABLE_DISABLE(0x1007, RawButtonTestEventEnableDisableEvent.class),
	CUSTOM_BUTTON(0x0802, CustomButtonEvent.class),
	SET_GENES_GUID(0x0A1E, SetGenesGUIDEvent.class),
	AUDIO_STATUS(0x0E1E, AudioStatusEvent.class),
	CONFIGURE_WEARING_SENSOR_ENABLED(0x0216, ConfigureWearingSensorEnabledEvent.class),
	SPEAKER_VOLUME(0x0E0A, SpeakerVolumeEvent.class),
	PART_NUMBER(0x0A05, PartNumberEvent.class),
	LED_STATUS_GENERIC(0x0E07, LEDStatusGenericEvent.class),
	CONFIGURE_VR_CALL_REJECT_AND_ANSWER(0x0A08, ConfigureVRCallRejectAndAnswerEvent.class),
	CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE(0x0404, ConfigureSecondInboundCallRingTypeEvent.class),
	CONFIGURE_CALLER_ANNOUNCEMENT(0x0804, ConfigureCallerAnnouncementEvent.class),
	LAST_DATE_USED(0x0A09, LastDateUsedEvent.class),
	USER_ID(0x0A06, UserIDEvent.class),
	BLUETOOTH_DSP_LOAD_CHANGED(0x0F34, BluetoothDSPLoadChangedEvent.class),
	SET_ONE_SHORT(0x0052, SetOneShortEvent.class),
	SET_VOCALYST_PHONE_NUMBER(0x0A12, SetVocalystPhoneNumberEvent.class),
	CONFIGURE_SIGNAL_STRENGTH_EVENT(0x0800, ConfigureSignalStrengthEventEvent.class),
	CONNECTED_DEVICE(0x0C00, ConnectedDeviceEvent.class),
	SET_TIME_WEIGHTED_AVERAGE_PERIOD(0x0F10, SetTimeWeightedAveragePeriodEvent.class),
	WEARING_STATE_CHANGED(0x0200, WearingStateChangedEvent.class),
	SET_ONE_BYTE_ARRAY(0x0057, SetOneByteArrayEvent.class),
	CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND(0x0A2E, ConfigureSpokenAnswerIgnoreCommandEvent.class),
	TIME_USED(0x0A0D, TimeUsedEvent.class),
	SET_ONE_SHORT_ARRAY(0x0056, SetOneShortArrayEvent.class),
	SET_FEATURE_LOCK(0x0F12, SetFeatureLockEvent.class),
	LOW_BATTERY_VOICE_PROMPT(0x0A28, LowBatteryVoicePromptEvent.class),
	SET_AUDIO_BANDWIDTH(0x0F04, SetAudioBandwidthEvent.class),
	SET_RINGTONE(0x0F02, SetRingtoneEvent.class),
	SET_PAIRING_MODE(0x0A24, SetPairingModeEvent.class),
	CONFIGURE_MUTE_REMINDER_TIMING(0x0A20, ConfigureMuteReminderTimingEvent.class),
	CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD(0x0F0F, ConversationDynamicsReportingTimePeriodEvent.class),
	CURRENT_SELECTED_LANGUAGE_CHANGED(0x0E1A, CurrentSelectedLanguageChangedEvent.class),
	AAL_ACOUSTIC_INCIDENT_REPORTING_THRESHOLDS(0x0F03, AALAcousticIncidentReportingThresholdsEvent.class),
	PLATFORM_SPECIFIC_INSTRUMENTATION_DATA(0x0803, PlatformSpecificInstrumentationDataEvent.class),
	DSP_PARAMETERS(0x0F42, DSPParametersEvent.class),
	SUBSCRIBE_TO_SERVICES(0xFF0A, SubscribeToServicesEvent.class),
	RAW_DATA_EVENT_ENABLE_DISABLE(0x100F, RawDataEventEnableDisableEvent.class),
	TATTOO_SERIAL_NUMBER(0x0A01, TattooSerialNumberEvent.class),
	MANUFACTURING_TEST_MESSAGE(0x0805, ManufacturingTestMessageEvent.class),
	SIGNAL_STRENGTH(0x0806, SignalStrengthEvent.class),
	CONFIGURE_MUTE_TONE_VOLUME(0x0400, ConfigureMuteToneVolumeEvent.class),
	Y_CABLE_CONNECTION(0x0E0B, YCableConnectionEvent.class),
	CONFIGURE_AUTO_LOCK_CALL_BUTTON(0x0210, ConfigureAutoLockCallButtonEvent.class),
	AAL_TWA_REPORT(0x0F0B, AALTWAReportEvent.class),
	CONFIGURE_A2DP(0x0A0C, ConfigureA2DPEvent.class),
	PASSWORD_CHANGED(0x0F16, PasswordChangedEvent.class),
	AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE(0x0F01, AALAcousticIncidentReportingEnableEvent.class),
	AAL_TWA_REPORTING_ENABLE(0x0F07, AALTWAReportingEnableEvent.class),
	HAL_EQ_CHANGED(0x1104, HalEQChangedEvent.class),
	SET_ONE_STRING(0x0055, SetOneStringEvent.class),
	SERVICE_CALIBRATION_CHANGED(0xFF01, ServiceCalibrationChangedEvent.class),
	OLI_FEATURE_ENABLE(0x0409, OLIFeatureEnableEvent.class),
	TATTOO_BUILD_CODE(0x0A03, TattooBuildCodeEvent.class),
	SET_ONE_INT(0x0053, SetOneIntEvent.class),
	VOICE_RECOGNITION_TEST_EVENT(0x100B, VoiceRecognitionTestEventEvent.class),
	CLEAR_TOMBSTONE(0x0A3A, ClearTombstoneEvent.class),
	CAPSENSE_RAW_DATA_EVENT(0x101A, CapsenseRawDataEventEvent.class),
	DSP_TUNING_DATA(0x0801, DSPTuningDataEvent.class),
	FLASH_BUTTON(0x0E11, FlashButtonEvent.class),
	REDIAL_BUTTON(0x0E0F, RedialButtonEvent.class),
	CALL_REJECT_BUTTON(0x0E13, CallRejectButtonEvent.class),
	SERVICE_DATA(0xFF0E, ServiceDataEvent.class),
	APPLICATION_CONFIGURATION_DATA(0xFF04, ApplicationConfigurationDataEvent.class);
	
	public static final String TAG = EventEnum.class.getSimpleName();
	
	/**
	 * The 16-bit message id that lookups compare against and that each event class returns from
	 * getBladerunnerMessageId through its MESSAGE_ID constant.
	 */
	public int id;
	
	/**
	 * A raw Class whose constructors are looked up by reflection; it is cast to Event after
	 * instantiation.
	 */
	public Class associatedEventClass;
	
	private EventEnum(int id, Class associatedEventClass) {
		this.id = id;
		this.associatedEventClass = associatedEventClass;
	}

	/**
	 * Returns a fresh, unparsed instance with null fields, ready for setters. It logs and returns
	 * null if the class lacks a no-arg constructor, cannot be accessed or instantiated, or its
	 * constructor throws.
	 */
	public Event getRequestInstance() {
		try {
			Constructor constructor = associatedEventClass.getDeclaredConstructor();
			return (Event)constructor.newInstance();
		} catch (NoSuchMethodException e) {
			Log.d(TAG, "", e);
		} catch (InvocationTargetException e) {
			// InvocationTargetException only wraps what the constructor threw, so the cause is
			// logged to show the real error.
			Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
		} catch (InstantiationException e) {
			Log.d(TAG, "", e);
		} catch (IllegalAccessException e) {
			Log.d(TAG, "", e);
		}
		Log.d(TAG, "Instantiation failed!");
		return null;
	}

	/**
	 * Linear search over all constants, for example 0x0F42 returns DSP_PARAMETERS. An unknown id
	 * logs an error and returns null.
	 */
	public static EventEnum getEventEnumById(int id) {
		for(EventEnum eventEnum : EventEnum.values()) {
			if(eventEnum.id == id) {
				return eventEnum;
			}
		}

		Log.e(TAG, "Unknown event id: " + id);
		return null;
	}
	
	public static Event resolveEvent(byte[] message) {
		// Builds the id big-endian from bytes 6 and 7, so 0x0F, 0x42 gives 0x0F42. The masks stop
		// a byte of 0x80 or above from sign-extending into the high bits. A frame shorter than 8
		// bytes throws ArrayIndexOutOfBoundsException here.
		int eventMessageId = (message[6] & 0xFF) << 8 | message[7] & 0xFF;
		
		// Logs the id as four hex digits, for example "0x0F42".
		Log.d(TAG, "Event message id: " + String.format("0x%04X", eventMessageId & 0xFFFF));
		
		for (EventEnum event : EventEnum.values()) {
			if (event.id == eventMessageId) {
				try {
					// The whole frame, header included, is passed on because each event's parse
					// skips the first 8 bytes itself.
					Constructor constructor = event.associatedEventClass.getDeclaredConstructor(new Class[] { byte[].class });
					return (Event)constructor.newInstance(new Object[] { message });
				} catch (NoSuchMethodException e) {
					Log.e(TAG, "", e);
				} catch (InvocationTargetException e) {
					// Parse errors, such as BufferUnderflowException on a truncated payload,
					// arrive here wrapped. The loop then goes on and, unless another constant
					// shares the id, ends below with null.
					Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
				} catch (InstantiationException e) {
					Log.e(TAG, "", e);
				} catch (IllegalAccessException e) {
					Log.e(TAG, "", e);
				}
			}
		}
		
		// Reached both for ids with no constant and for known ids whose construction failed in the
		// loop above.
		Log.e(TAG, "Invalid message id!");
		return null;
	}
}
