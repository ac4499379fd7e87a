/*
 * Maps 16-bit protocol error codes to BladerunnerException subclasses and builds them by
 * reflection. resolveException reads the code from message bytes 8 and 9 and scans the constants
 * in declaration order. It then calls the matching class's (int, byte[]) constructor, which parses
 * the message. getExceptionInstance uses the no-argument constructor instead, and
 * getExceptionEnumById only finds the constant. Each of the three logs and returns null when no
 * constant matches or construction fails.
 */
package com.jalbebex.bladerunner.protocol.exception;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.BladerunnerException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public enum ExceptionEnum {

	INVALID_PACKET_TYPE (0x0016, InvalidPacketTypeException.class),
	INVALID_SERVICE_IDS (0xff90, InvalidServiceIDsException.class),
	SIMULATED_EXCEPTION (0x0100, SimulatedExceptionException.class),
	COMMAND_UNKNOWN (0x0010, CommandUnknownException.class),
	MESSAGE_TOO_SHORT (0x001a, MessageTooShortException.class),
	INVALID_PAYLOAD_DATA (0xff93, InvalidPayloadDataException.class),
	INVALID_SERVICE_MODES (0xff92, InvalidServiceModesException.class),
	FEATURE_LOCK_ID_NOT_VALID (0x0f12, FeatureLockIDNotValidException.class),
	NO_TOMBSTONE (0x0a38, NoTombstoneException.class),
	DEVICE_NOT_READY (0xff94, DeviceNotReadyException.class),
	INVALID_POWER_STATE (0x0814, InvalidPowerStateException.class),
	GENES_GUID_ALREADY_SET (0x0a20, GenesGUIDAlreadySetException.class),
	NUMBER_OUT_OF_RANGE (0x0806, NumberOutOfRangeException.class),
	SETTING_UNKNOWN (0x0012, SettingUnknownException.class),
	ILLEGAL_VALUE (0x0808, IllegalValueException.class),
	INVALID_CHARACTERISTICS_OR_OPCODES (0xff91, InvalidCharacteristicsOrOpcodesException.class),
	INVALID_MESSAGE_TYPE (0x0018, InvalidMessageTypeException.class),
	MEMORY_ALLOCATION_FAILED (0x001c, MemoryAllocationFailedException.class),
	INVALID_PACKET_LENGTH (0x0014, InvalidPacketLengthException.class),
	NO_GENES_GUID (0x0a1e, NoGenesGUIDException.class),
	NO_FEATURE_LOCK_WHEN_NOT_PROTECTED (0x0f14, NoFeatureLockWhenNotProtectedException.class),
	/**
	 * Shares 0xff92 with INVALID_SERVICE_MODES. Both lookups scan in declaration order, so that
	 * earlier constant is reached first.
	 */
	INVALID_SERVICE_CONFIGURATION (0xff92, InvalidServiceConfigurationException.class),
	;

	public int id;

	public Class associatedExceptionClass;

	public final static String TAG = ExceptionEnum.class.getSimpleName();

	ExceptionEnum (int id, Class associatedExceptionClass) {
		this.id = id;
		this.associatedExceptionClass = associatedExceptionClass;
	}

	public static ExceptionEnum getExceptionEnumById(int id) {

		for (ExceptionEnum value : ExceptionEnum.values()) {
			if (value.id == id) {
				return value;
			}
		}

		Log.e(TAG, "Unknown command id: " + id);
		return null;
	}

    /**
     * Any reflective failure, including an exception thrown inside the constructor, is logged at
     * debug level and yields null.
     */
    public BladerunnerException getExceptionInstance() {
		try {
			Constructor c = this.associatedExceptionClass.getDeclaredConstructor();

			BladerunnerException instance = (BladerunnerException) c.newInstance();
			return instance;

		} catch (NoSuchMethodException e) {
			Log.d(TAG, "", e);
		} catch (InvocationTargetException e) {
			Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
		} catch (InstantiationException e) {
			Log.d(TAG, "", e);
		} catch (IllegalAccessException e) {
			Log.d(TAG, "", e);
		}

		Log.d(TAG, "Instantiation failed!");
		return null;
	}

	public static BladerunnerException resolveException(byte[] data) {

		// Example: bytes 8 and 9 of 0xFF and 0x94 give 0xFF94, which is DEVICE_NOT_READY. The
		// masks keep the result in 0..65535 so it can equal ids above 0x7FFF.
		int eventMessageId = (data[8]&0x00ff)<<8;
		eventMessageId |= (data[9]&0x00ff);
		Log.d(TAG, "Exception message id: " + String.format("0x%04X", (eventMessageId & 0xFFFF)));

		for (ExceptionEnum value : ExceptionEnum.values()) {
			if (value.id == eventMessageId) {
				try {
					// The constructor runs parse on the whole message, so a short or malformed
					// message surfaces here as an InvocationTargetException. It is logged, and the
					// loop moves on to any later constant with the same id before returning null.
					Constructor c = value.associatedExceptionClass.getDeclaredConstructor(int.class, byte[].class);

					BladerunnerException instance = (BladerunnerException) c.newInstance(-1, data);
					return instance;
				} catch (NoSuchMethodException e) {
					Log.e(TAG, "", e);
				} catch (InvocationTargetException e) {
					Log.d(TAG, "Invocation exception, underlying cause: ", e.getCause());
				} catch (InstantiationException e) {
					Log.e(TAG, "", e);
				} catch (IllegalAccessException e) {
					Log.e(TAG, "", e);
				}
			}
		}

		Log.e(TAG, "Invalid message id!");
		return null;
	}

}
