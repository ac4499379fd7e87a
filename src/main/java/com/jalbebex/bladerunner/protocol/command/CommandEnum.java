/*
 * Maps each protocol command id to the Command class that builds the outgoing message and to the
 * CommandResult class for its reply, and creates fresh instances of either by reflection through
 * their no-argument constructors. Lookups go from a received id to a constant with
 * getCommandEnumById, then to objects with getInstance or getResultInstance. Command classes such
 * as ConfigureA2DPCommand point back here through their MESSAGE_ID constant to get the id they
 * write. resolve works apart from the table: it reads the id from a received message and wraps it
 * in a success result without consulting the constants.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.CommandResult;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Enumeration which keeps Command properties.
 * Associates Command and CommandResult classes with corresponding id values.
 */
public enum CommandEnum {
	/**
	 * Each constant takes the wire id, the class getInstance builds and the class
	 * getResultInstance builds. Every id here fits in two bytes, the width resolve reads; the
	 * largest is 0xff0a (65290). getCommandEnumById returns the first matching constant in this
	 * declaration order, so reordering matters only if two constants share an id.
	 */
	PART_NUMBER ( 0xa05, PartNumberCommand.class, CommandSuccessResult.class),
	USER_ID( 0xa06, UserIDCommand.class, CommandSuccessResult.class),
	FIRST_DATE_USED( 0xa07, FirstDateUsedCommand.class, CommandSuccessResult.class),
	LAST_DATE_USED( 0xa09, LastDateUsedCommand.class, CommandSuccessResult.class),
	LAST_DATE_CONNECTED( 0xa0b, LastDateConnectedCommand.class, CommandSuccessResult.class),
	TIME_USED( 0xa0d, TimeUsedCommand.class, CommandSuccessResult.class),
	USER_DEFINED_STORAGE( 0xa0f, UserDefinedStorageCommand.class, CommandSuccessResult.class),
	TATTOO_SERIAL_NUMBER( 0xa01, TattooSerialNumberCommand.class, CommandSuccessResult.class),
	TATTOO_BUILD_CODE( 0xa03, TattooBuildCodeCommand.class, CommandSuccessResult.class),
	SET_GENES_GUID( 0xa1e, SetGenesGUIDCommand.class, CommandSuccessResult.class),
	SET_VOCALYST_PHONE_NUMBER( 0xa12, SetVocalystPhoneNumberCommand.class, CommandSuccessResult.class),
	VOCALYST_INFO_NUMBER( 0xa16, VocalystInfoNumberCommand.class, CommandSuccessResult.class),

	CONFIGURE_OLI_FEATURE( 0x409, ConfigureOLIFeatureCommand.class, CommandSuccessResult.class),
	AUTO_ANSWER_ON_DON( 0x204, AutoAnswerOnDonCommand.class, CommandSuccessResult.class),
	CONFIGURE_AUTO_LOCK_CALL_BUTTON( 0x210, ConfigureAutoLockCallButtonCommand.class, CommandSuccessResult.class),
	CONFIGURATION_FOR_A_CONNECTED_HEADSET( 0x401, ConfigurationForAConnectedHeadsetCommand.class, CommandSuccessResult.class),
	CONFIGURE_A2DP( 0xa0c, ConfigureA2DPCommand.class, CommandSuccessResult.class),
	CONFIGURE_AUTO_MUTE_CALL( 0x218, ConfigureAutoMuteCallCommand.class, CommandSuccessResult.class),
	START_GENERATING_EVENTS( 0x01, StartGeneratingEventsCommand.class, CommandSuccessResult.class),
	CONFIGURE_WEARING_SENSOR_ENABLED( 0x216, ConfigureWearingSensorEnabledCommand.class, CommandSuccessResult.class),
	CONFIGURE_CURRENT_LANGUAGE( 0xe1a, ConfigureCurrentLanguageCommand.class, CommandSuccessResult.class),
	REMOVE_PARTITION_INFORMATION( 0xe1c, RemovePartitionInformationCommand.class, CommandSuccessResult.class),
	CONFIGURE_MUTE_REMINDER_TIMING( 0xa20, ConfigureMuteReminderTimingCommand.class, CommandSuccessResult.class),
	CONFIGURE_AUTO_PAUSE_MEDIA( 0x208, ConfigureAutoPauseMediaCommand.class, CommandSuccessResult.class),
	CONFIGURE_SECOND_INBOUND_CALL_RING_TYPE( 0x404, ConfigureSecondInboundCallRingTypeCommand.class, CommandSuccessResult.class),
	CONFIGURE_VR_CALL_REJECT_AND_ANSWER( 0xa08, ConfigureVRCallRejectAndAnswerCommand.class, CommandSuccessResult.class),
	CONFIGURE_MUTE_TONE_VOLUME( 0x400, ConfigureMuteToneVolumeCommand.class, CommandSuccessResult.class),
	CONFIGURE_MUTE_OFF_VP( 0x407, ConfigureMuteOffVPCommand.class, CommandSuccessResult.class),
	CONFIGURE_SIGNAL_STRENGTH_EVENTS( 0x800, ConfigureSignalStrengthEventsCommand.class, CommandSuccessResult.class),
	CONFIGURE_SPOKEN_ANSWER_IGNORE_COMMAND( 0xa2e, ConfigureSpokenAnswerIgnoreCommandCommand.class, CommandSuccessResult.class),
	CONFIGURE_DEVICE_POWER_STATE( 0x814, ConfigureDevicePowerStateCommand.class, CommandSuccessResult.class),
	CONFIGURE_CALLER_ANNOUNCEMENT( 0x804, ConfigureCallerAnnouncementCommand.class, CommandSuccessResult.class),
	CONFIGURE_APPLICATION( 0xff02, ConfigureApplicationCommand.class, CommandSuccessResult.class),
	CONFIGURE_FIND_HEADSET_LED_ALERT( 0x808, ConfigureFindHeadsetLEDAlertCommand.class, CommandSuccessResult.class),
	SEND_COMMAND_SUCCESS_PACKET_WITH_LENGTH( 0x101, SendCommandSuccessPacketWithLengthCommand.class, CommandSuccessResult.class),
	CLEAR_TOMBSTONE( 0xa3a, ClearTombstoneCommand.class, CommandSuccessResult.class),
	BLUETOOTH_DSP_SEND_MESSAGE( 0xf30, BluetoothDSPSendMessageCommand.class, CommandSuccessResult.class),
	SET_PAIRING_MODE( 0xa24, SetPairingModeCommand.class, CommandSuccessResult.class),
	CONFIGURE_LYNC_DIAL_TONE_ON_CALL_PRESS( 0xa32, ConfigureLyncDialToneOnCallPressCommand.class, CommandSuccessResult.class),
	SEND_DEVICE_ATTACHED_EVENT( 0x104, SendDeviceAttachedEventCommand.class, CommandSuccessResult.class),
	SEND_DEVICE_DETACHED_EVENT( 0x105, SendDeviceDetachedEventCommand.class, CommandSuccessResult.class),
	BLUETOOTH_DSP_LOAD( 0xf34, BluetoothDSPLoadCommand.class, CommandSuccessResult.class),
	SEND_COMMAND_EXCEPTION_PACKET_WITH_LENGTH( 0x102, SendCommandExceptionPacketWithLengthCommand.class, CommandSuccessResult.class),
	BLUETOOTH_DSP_SEND_MESSAGE_LONG( 0xf32, BluetoothDSPSendMessageLongCommand.class, CommandSuccessResult.class),
	THROW_COMMAND_EXCEPTION( 0x100, ThrowCommandExceptionCommand.class, CommandSuccessResult.class),
	SUBSCRIBE_TO_SERVICES( 0xff0a, SubscribeToServicesCommand.class, CommandSuccessResult.class),
	CONFIGURE_SERVICES( 0xff00, ConfigureServicesCommand.class, CommandSuccessResult.class),
	CALIBRATE_SERVICES( 0xff01, CalibrateServicesCommand.class, CommandSuccessResult.class),
	PERFORM_APPLICATION_ACTION( 0xff03, PerformApplicationActionCommand.class, CommandSuccessResult.class),
	CLOSE_PHYSICAL_CONNECTION( 0x103, ClosePhysicalConnectionCommand.class, CommandSuccessResult.class),
	SET_INTELLISTAND_AUTO_ANSWER( 0xf1e, SetIntellistandAutoAnswerCommand.class, CommandSuccessResult.class),
	SET_TWO_STRINGS( 0x61, SetTwoStringsCommand.class, CommandSuccessResult.class),
	SET_BLUETOOTH_ENABLED( 0xf24, SetBluetoothEnabledCommand.class, CommandSuccessResult.class),
	Y_CABLE_CONNECTION( 0xe0b, YCableConnectionCommand.class, CommandSuccessResult.class),
	SET_AUTO_CONNECT_TO_MOBILE( 0xf20, SetAutoConnectToMobileCommand.class, CommandSuccessResult.class),
	CAPSENSE_TEST( 0x101a ,CapsenseTestCommand.class, CommandSuccessResult.class),
	SET_POWER_LEVEL( 0xf2a, SetPowerLevelCommand.class, CommandSuccessResult.class),
	/**
	 * One of the few constants whose reply class is not CommandSuccessResult; getResultInstance
	 * builds DSPTuningMessageResult for it, so that class needs a no-argument constructor
	 * reachable by reflection.
	 */
	DSP_TUNING_MESSAGE( 0x801 , DSPTuningMessageCommand.class , DSPTuningMessageResult.class),
	SET_SPEAKER_VOLUME( 0xe0a, SetSpeakerVolumeCommand.class, CommandSuccessResult.class),
	SET_SCO_OPEN_TONE_ENABLE( 0x408, SetSCOOpenToneEnableCommand.class, CommandSuccessResult.class),
	SET_ANTI_STARTLE( 0xf0a, SetAntiStartleCommand.class, CommandSuccessResult.class),
	CONFIGURE_AUTO_TRANSFER_CALL( 0x20c, ConfigureAutoTransferCallCommand.class, CommandSuccessResult.class),
	SET_OVER_THE_AIR_SUBSCRIPTION( 0xf26, SetOverTheAirSubscriptionCommand.class, CommandSuccessResult.class),
	SET_VOLUME_CONTROL_ORIENTATION( 0xf2e, SetVolumeControlOrientationCommand.class, CommandSuccessResult.class),
	SET_DEFAULT_OUTBOUND_INTERFACE( 0xf08, SetDefaultOutboundInterfaceCommand.class, CommandSuccessResult.class),
	SET_AUDIO_BANDWIDTH( 0xf04, SetAudioBandwidthCommand.class, CommandSuccessResult.class),
	DSP_UPDATE_PARAMETERS( 0xf44, DSPUpdateParametersCommand.class, CommandSuccessResult.class),
	SET_MOBILE_VOICE_COMMANDS( 0xf2c, SetMobileVoiceCommandsCommand.class, CommandSuccessResult.class),
	SET_G616( 0xf0c, SetG616Command.class, CommandSuccessResult.class),
	SET_AUDIO_TRANSMIT_GAIN( 0xe08, SetAudioTransmitGainCommand.class, CommandSuccessResult.class),
	SET_STOP_AUTO_CONNECT_ON_DOCK( 0xf22, SetStopAutoConnectOnDockCommand.class, CommandSuccessResult.class),
	/**
	 * Like DSP_TUNING_MESSAGE, this pairs with its own result class rather than the shared
	 * CommandSuccessResult.
	 */
	MANUFACTURING_TEST_MESSAGE( 0x805, ManufacturingTestMessageCommand.class, ManufacturingTestMessageResult.class),
	SET_RINGTONE_VOLUME( 0xf06, SetRingtoneVolumeCommand.class, CommandSuccessResult.class),
	SET_RINGTONE( 0xf02, SetRingtoneCommand.class, CommandSuccessResult.class),
	SET_AUDIO_SENSING( 0xf1c, SetAudioSensingCommand.class, CommandSuccessResult.class),
	SET_PASSWORD( 0xf16, SetPasswordCommand.class, CommandSuccessResult.class),
	HAL_CONFIGURE_VOLUME( 0x1102, HalConfigureVolumeCommand.class, CommandSuccessResult.class),
	HAL_CONFIGURE_EQ( 0x1104, HalConfigureEQCommand.class, CommandSuccessResult.class),
	SET_DSP_PARAMETERS( 0xf42, SetDSPParametersCommand.class, CommandSuccessResult.class),
	TEXT_TO_SPEECH_TEST( 0x100c, TextToSpeechTestCommand.class, CommandSuccessResult.class),
	AAL_TWA_REPORT( 0xf0b, AALTWAReportCommand.class, CommandSuccessResult.class),
	ENABLE_TXPOWER_REPORTING( 0x810, EnableTxPowerReportingCommand.class, CommandSuccessResult.class),
	SET_TIME_WEIGHTED_AVERAGE_PERIOD( 0xf10, SetTimeWeightedAveragePeriodCommand.class, CommandSuccessResult.class),
	AAL_ACOUSTIC_INCIDENT_REPORTING_ENABLE( 0xf01, AALAcousticIncidentReportingEnableCommand.class, CommandSuccessResult.class),
	AAL_ACOUSTIC_INCIDENT_REPORTING_THRESHOLDS( 0xf03, AALAcousticIncidentReportingThresholdsCommand.class, CommandSuccessResult.class),
	SET_SYSTEM_TONE_VOLUME( 0xf28, SetSystemToneVolumeCommand.class, CommandSuccessResult.class),
	MFI_TEST( 0x1018, MFITestCommand.class, CommandSuccessResult.class),
	CONVERSATION_DYNAMICS_REPORTING_ENABLE( 0xf0d, ConversationDynamicsReportingEnableCommand.class, CommandSuccessResult.class),
	AAL_TWA_REPORTING_ENABLE( 0xf07, AALTWAReportingEnableCommand.class, CommandSuccessResult.class),
	CONVERSATION_DYNAMICS_REPORTING_TIME_PERIOD( 0xf0f, ConversationDynamicsReportingTimePeriodCommand.class,CommandSuccessResult.class),
	SET_FEATURE_LOCK( 0xf12, SetFeatureLockCommand.class, CommandSuccessResult.class),
	SET_TONE_CONTROL( 0xf1a, SetToneControlCommand.class, CommandSuccessResult.class),
	AAL_ACOUSTIC_INCIDENT_REPORT( 0xf05, AALAcousticIncidentReportCommand.class, CommandSuccessResult.class),
	CONVERSATION_DYNAMICS_REPORT( 0xf11, ConversationDynamicsReportCommand.class, CommandSuccessResult.class),
	SET_TIME_WEIGHTED_AVERAGE( 0xf0e, SetTimeWeightedAverageCommand.class, CommandSuccessResult.class),
	REDIAL( 0xe0e, RedialCommand.class, CommandSuccessResult.class),
	CALL_ANSWER( 0xe04, CallAnswerCommand.class, CommandSuccessResult.class),
	SET_ONE_SHORT( 0x52, SetOneShortCommand.class, CommandSuccessResult.class),
	SET_ONE_BOOLEAN( 0x50, SetOneBooleanCommand.class, CommandSuccessResult.class),
	SET_ONE_BYTE_ARRAY( 0x57, SetOneByteArrayCommand.class, CommandSuccessResult.class),
	SET_ONE_SHORT_ARRAY( 0x56, SetOneShortArrayCommand.class, CommandSuccessResult.class),
	SET_TWO_BOOLEANS( 0x60, SetTwoBooleansCommand.class, CommandSuccessResult.class),
	SET_ONE_BYTE( 0x51, SetOneByteCommand.class, CommandSuccessResult.class),
	SET_ONE_STRING( 0x55, SetOneStringCommand.class, CommandSuccessResult.class),
	SET_ONE_LONG( 0x54, SetOneLongCommand.class, CommandSuccessResult.class),
	SET_ONE_INT( 0x53, SetOneIntCommand.class, CommandSuccessResult.class),
	FLASH_CALL( 0xe10, FlashCallCommand.class, CommandSuccessResult.class),
	MAKE_CALL( 0xe0c, MakeCallCommand.class, CommandSuccessResult.class),
	CALL_END( 0xe06, CallEndCommand.class, CommandSuccessResult.class),
	MICROPHONE_MUTE_STATE( 0xe01, MicrophoneMuteStateCommand.class, CommandSuccessResult.class),
	TRANSMIT_AUDIO_STATE( 0xe03, TransmitAudioStateCommand.class, CommandSuccessResult.class),
	RECEIVE_AUDIO_STATE( 0xe05, ReceiveAudioStateCommand.class, CommandSuccessResult.class),
	HEADSET_AVAILABLE( 0xe09, HeadsetAvailableCommand.class, CommandSuccessResult.class),
	LED_STATUS_GENERIC( 0xe07, LEDStatusGenericCommand.class, CommandSuccessResult.class),
	HAL_CURRENT_SCENARIO( 0x1100, HalCurrentScenarioCommand.class, CommandSuccessResult.class),
	/**
	 * This constant and RAW_DATA_COMMAND below map to their own result classes, while the raw
	 * button test constant between them uses CommandSuccessResult.
	 */
	RAW_DATA_EVENT_ENABLE_DISABLE( 0x100e, RawDataEventEnableDisableCommand.class, RawDataEventEnableDisableResult.class),
	RAW_BUTTONTEST_EVENT_ENABLE_DISABLE( 0x1007, RawButtonTestEventEnableDisableCommand.class, CommandSuccessResult.class),
	RAW_DATA_COMMAND( 0x1010, RawDataCommandCommand.class, RawDataCommandResult.class),
	VOICE_RECOGNITION_TEST_EVENT_ENABLE_DISABLE( 0x100a, VoiceRecognitionTestEventEnableDisableCommand.class, CommandSuccessResult.class),
	INDIRECT_EVENT_SIMULATION( 0x1004, IndirectEventSimulationCommand.class, CommandSuccessResult.class ),
	BUTTON_SIMULATION( 0x1002, ButtonSimulationCommand.class, CommandSuccessResult.class ),
	TEST_INTERFACE_ENABLE_DISABLE( 0x1000, TestInterfaceEnableDisableCommand.class, CommandSuccessResult.class),
	AAL_TWA_REPORTING_TIME_PERIOD( 0xf09, AALTWAReportingTimePeriodCommand.class, CommandSuccessResult.class),
	/**
	 * Last constant before the semicolon; a new command is added as another entry with its id and
	 * both classes, and nothing else in this enum needs changing for lookup or instantiation to
	 * reach it.
	 */
	PLATFORM_SPECIFIC_INSTRUMENTATION_MESSAGE( 0x803, PlatformSpecificInstrumentationMessageCommand.class, PlatformSpecificInstrumentationMessageResult.class),
	CONFIGURE_CALIBRATE_SERVICES( 0xff04, ConfigureCalibrateServicesCommand.class, CommandSuccessResult.class);
	
	/**
	 * Log tag
	 */
	public static final String TAG = CommandEnum.class.getSimpleName();

	/**
	 * Command id number
	 */
	public int id;

	/**
	 * Class instantiated by getInstance; with the raw Class type, the cast to Command there throws
	 * ClassCastException, which is not caught, if this is not a Command subclass.
	 */
	private Class commandClass;
	/**
	 * Reply class instantiated by getResultInstance and cast to CommandResult in the same way.
	 */
	private Class commandResponseClass;

	/**
	 * Runs once per constant during enum class initialisation, storing the triple given in the
	 * constant list.
	 */
	CommandEnum( int commandId, Class commandClass, Class commandResponseClass ) {
		this.id = commandId;
		this.commandClass = commandClass;
		this.commandResponseClass = commandResponseClass;
	}

	/**
	 * 
	 * @param id
	 *            id of command enumeration instance
	 * 
	 * @return corresponding command enumeration instance, or null if the id is unknown
	 */
	public static CommandEnum getCommandEnumById(int id) {
		// values() returns a new copy of the constant array on each call and the scan is linear,
		// so each lookup may check every constant; for example 0xa0c is found at CONFIGURE_A2DP
		// only after all earlier entries are compared.
		for ( CommandEnum p : CommandEnum.values() ) {
			if ( p.id == id ) {
				return p;
			}
		}

		// Unknown ids are logged at error level and null is returned instead of an exception, so
		// callers must check for null before calling getInstance or getResultInstance on the
		// result.
		Log.e(TAG, "Unknown command id: " + id);
		return null;
	}

	/**
	 * @return new instance of corresponding command
	 */
	public Command getInstance() {
		try {
			// getDeclaredConstructor() with no arguments finds only a zero-argument constructor,
			// public or not; a command class without one ends in NoSuchMethodException below and a
			// null return.
			Constructor c = this.commandClass.getDeclaredConstructor();
			// newInstance can still fail with IllegalAccessException when that constructor is not
			// accessible from here, or with InstantiationException for an abstract class.
			return (Command) c.newInstance();
		} catch (NoSuchMethodException e) {
			Log.d(TAG, "", e);
		} catch (InvocationTargetException e) {
			// InvocationTargetException wraps an exception thrown inside the constructor itself,
			// so the cause is logged instead of the wrapper.
			Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
		} catch (InstantiationException e) {
			Log.d(TAG, "", e);
		} catch (IllegalAccessException e) {
			Log.d(TAG, "", e);
		}
		// Every caught failure falls through to here; all are logged only at debug level, so
		// callers see nothing but the null return.
		Log.d(TAG, "Instantiation failed!");
		return null;
	}

	/**
	 * @return new instance of corresponding command response
	 */
	public CommandResult getResultInstance() {
		try {
			// Same reflective path as getInstance, applied to the reply class: that class must
			// declare a zero-argument constructor, or NoSuchMethodException is logged and null
			// returned.
			Constructor c = this.commandResponseClass.getDeclaredConstructor();
			// A fresh result object is made on each call and nothing is cached, so each reply gets
			// its own instance.
			CommandResult commandResult = (CommandResult) c.newInstance();
			return commandResult;
		} catch (NoSuchMethodException e) {
			Log.d(TAG, "", e);
		} catch (InvocationTargetException e) {
			Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
		} catch (InstantiationException e) {
			Log.d(TAG, "", e);
		} catch (IllegalAccessException e) {
			Log.d(TAG, "", e);
		}
		// Reached after any of the four caught exceptions; a ClassCastException from the cast
		// above would propagate instead.
		Log.d(TAG, "Instantiation failed!");
		return null;
	}

	/**
	 * 
	 * @param messageAfterHeader
	 *            received message, command id is read from bytes 6 and 7
	 * @return success result carrying the received command id
	 */
	public static CommandResult resolve(byte[] messageAfterHeader) {

		// Bytes 6 and 7 form a big-endian unsigned 16-bit id, and the & 0xFF masks stop a byte
		// above 0x7F from sign-extending: byte 0x85 alone would read as -123. For bytes 0x0A and
		// 0x0C, (0x0A << 8) + 0x0C = 0xA0C = 2572. The array must hold at least 8 bytes, or an
		// ArrayIndexOutOfBoundsException is thrown.
		final int commandId = ((messageAfterHeader[6] & 0xFF) << 8) + (messageAfterHeader[7] & 0xFF);
		// copyOfRange(6, 8) takes exactly the two id bytes, since the end index is exclusive, for
		// the hex log.
		Log.d(TAG, "Received command result id: " 
				+ MessageUtility.bytesToHexString(Arrays.copyOfRange(messageAfterHeader, 6, 8), false));

		// The switch has only a default branch, so every id, known to the enum or not, takes the
		// same path.
		switch (commandId) {
		default :
			// The result carries the decoded id and -1 as the snr passed to the CommandResult
			// constructor; resolve does not call parse, so no payload is read.
			return new CommandSuccessResult(-1, commandId);
		}
	}
}
