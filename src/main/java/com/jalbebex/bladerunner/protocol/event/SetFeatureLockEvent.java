package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * This event locks/unlocks the headset commands so that a headset can't be controlled by user..
 *  
 *
 */
public class SetFeatureLockEvent extends Event {
	
	/**
	 * Version 1 of the serialized form.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Tag used for identifying the class when used in string form
	 */
	public static final String TAG = SetFeatureLockEvent.class.getSimpleName(); 
	 
	/**
	 * EventEnum value holds the message id for a SetFeatureLockEvent message.
	 * This value is required for sending the message
	 */
	public static final EventEnum MESSAGE_ID = EventEnum.SET_FEATURE_LOCK;

	/**
	 * MessageType for sending this message. Value in nterface message field (ev and rs).
	 * This value is required and does not change. It is used to set the message type when a message object is sent.
	 */
	public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE; 
	
	
	/** True to lock the headset. */
	private Boolean mLock;
	/** 
<b>SPModelCommands list:</b>	
		<ul><li>CmdNone = 0x00</li>
 		<li>CmdVolUp = 0x01</li>
 		<li>CmdVolDown = 0x02</li>
 		<li>CmdCallAnswer = 0x05</li>
 		<li>CmdCallReject = 0x06</li>
 		<li>CmdCallEnd = 0x07</li>
 		<li>CmdMuteOn = 0x10</li>
 		<li>CmdMuteOff = 0x11</li>
 		<li>CmdMuteToggle = 0x12</li>
 		<li>CmdEnablePlaytones = 0x13</li>
 		<li>CmdDisablePlaytones = 0x14</li>
 		<li>CmdPowerReset = 0x15</li>
 		<li>CmdVoiceDialer = 0x16</li>
 	</ul>	*/
	private int[] mCommands;
	
	
	/**
	 * This method is used to set the lock on the message
	 * @param lock - True to lock the headset. true or false.
	 */
	public SetFeatureLockEvent setLock(Boolean lock) {
		// Null is accepted as the lock value.
		mLock = lock;
		return this;
	}

	/**
	 * This method returns the lock on the message
	 * @return Boolean
	 */
	public Boolean getLock() {
		// This returns null if the event was never set or parsed.
		return mLock;
	}
	/**
	 * This method is used to set the commands on the message
	 * @param commands - <b>SPModelCommands list:</b>	
		<ul><li>CmdNone = 0x00</li>
 		<li>CmdVolUp = 0x01</li>
 		<li>CmdVolDown = 0x02</li>
 		<li>CmdCallAnswer = 0x05</li>
 		<li>CmdCallReject = 0x06</li>
 		<li>CmdCallEnd = 0x07</li>
 		<li>CmdMuteOn = 0x10</li>
 		<li>CmdMuteOff = 0x11</li>
 		<li>CmdMuteToggle = 0x12</li>
 		<li>CmdEnablePlaytones = 0x13</li>
 		<li>CmdDisablePlaytones = 0x14</li>
 		<li>CmdPowerReset = 0x15</li>
 		<li>CmdVoiceDialer = 0x16</li>
 	</ul>	 from 0 to 65535.
	 */
	public SetFeatureLockEvent setCommands(int[] commands) {
		// The array is kept by reference, and its values are not checked.
		mCommands = commands;
		return this;
	}

	/**
	 * This method returns the commands on the message
	 * @return int[]
	 */
	public int[] getCommands() {
		// This returns the internal array without copying it.
		return mCommands;
	}
	
		
	/**
	 * This method returns the MESSAGE_ID for this type of message.
	 * This is used internally by the API to determine the payloadType
	 * 
	 * @return
	 * 		int value of the SetFeatureLockEvent MESSAGE_ID
	 */
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

		
	/**
	 * This method is used to create a new SetFeatureLockEvent object from a byte array.
	 * It in turn calls parse() to parse the byte[].
	 * 
	 * @param message
	 * 		The byte[] which is to be parsed to create the SetFeatureLockEvent object
	 * 
	 */ 
	public SetFeatureLockEvent(byte[] message) {
		// Parsing happens during construction, so a malformed message throws.
		parse(message);
	}  
	
	/**
	 * This method is used to create an empty message object.  
	 *  
	 */
	public SetFeatureLockEvent() {
		
	}
	
	/**
	 * This method is used to parse a byte[] and loads up the message fields with the appropriate information.
	 * This method is used by the API internally to create SetFeatureLockEvent from an incoming byte array.
	 * 
	 * @param message
	 *         Byte array to be parsed
	 */
	public void parse(byte[] message) {
		// The lock byte comes right after the first eight bytes of the message.
		int index = 8; 
		// A null message or one shorter than eight bytes throws.
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, index, message.length));
		
		// The field order is fixed: the lock byte, then a two-byte command count, then the
		// commands.
		mLock = MessageUtility.byteToBoolean(byteBuffer.get());
		// The count gives the number of commands, not bytes. Each command takes two bytes, so a
		// count of 3 needs 6 bytes after the prefix.
		int mCommandsLength =0;
		mCommandsLength = (byteBuffer.get() & 0xff ) << 8;
		mCommandsLength = mCommandsLength | (byteBuffer.get() & 0xff );
		// A count of zero yields an empty array.
		mCommands = new int[mCommandsLength];
		// Too few bytes for the stated count throws BufferUnderflowException; mLock is already set
		// by then.
		for(int i=0; i < mCommandsLength; i++) {
			int tempInt = 0;
			// Each command is unsigned and big-endian, so 0x00 0x12 gives 0x12 and values stay in
			// the range 0 to 65535.
			tempInt = (byteBuffer.get() & 0xff ) << 8;
			tempInt = tempInt | (byteBuffer.get() & 0xff );
			mCommands[i] = tempInt;
		}		
	}
	
}
