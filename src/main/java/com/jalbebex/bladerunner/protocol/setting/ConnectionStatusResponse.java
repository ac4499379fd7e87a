/*
 * Decodes the connection-status answer into two variable-length port id lists and one originating
 * port id. parse reads the fields in fixed order after skipping eight bytes: a two-byte count with
 * that many single-byte downstream ids, then a two-byte count with that many single-byte connected
 * ids, then one byte for the originator. The no-argument constructor uses route -1 and leaves all
 * three fields null.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Data Format: <Bladerunner MessageType Id> <Number of Downstream HW IDs> 0..* <Downstream HW ID>
 * <Number of Upstream HW IDs> 0..* <Upstream HW ID> <Originator HW ID>
 */
public class ConnectionStatusResponse extends SettingsResponse
{
	private static final long serialVersionUID = 1L;
	
	public static final String TAG = ConnectionStatusRequest.class.getSimpleName();
	public static final SettingEnum MESSAGE_ID = SettingEnum.CONNECTION_STATUS;
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;
	
	/**
	 * Raw signed bytes taken from the first counted list.
	 */
	private byte[] mDownstreamPortIDs;
	/**
	 * Raw signed bytes taken from the second counted list.
	 */
	private byte[] mConnectedPortIDs;
	/**
	 * Holds the sign-extended final byte, so values span -128..127.
	 */
	private Integer mOriginatingPortID;

	
	/*************************************************************************** 
	 * Getter/Setter
	 **************************************************************************/

	public ConnectionStatusResponse setDownstreamPortIDs(byte[] downstreamPortIDs) {
		mDownstreamPortIDs = downstreamPortIDs;
		return this;
	}

	public byte[] getDownstreamPortIDs() {
		// Returns the stored array itself, not a copy.
		return mDownstreamPortIDs;
	}

	public ConnectionStatusResponse setConnectedPortIDs(byte[] connectedPortIDs) {
		mConnectedPortIDs = connectedPortIDs;
		return this;
	}

	public byte[] getConnectedPortIDs() {
		return mConnectedPortIDs;
	}

	public ConnectionStatusResponse setOriginatingPortID(Integer originatingPortID) {
		mOriginatingPortID = originatingPortID;
		return this;
	}

	public Integer getOriginatingPortID() {
		return mOriginatingPortID;
	}

	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	
	
	/*************************************************************************** 
	 * Constructors
	 **************************************************************************/
	
	public ConnectionStatusResponse(int route, byte[] message) {
		super(route);
		parse(message);
	} 

	public ConnectionStatusResponse() {
		super(-1);
	}
	
	
	
	/*************************************************************************** 
	 * Public Methods
	 **************************************************************************/
	
	@Override
	public void parse(byte[] message) {
		int offset = 8;
		ByteBuffer buffer = ByteBuffer.wrap(Arrays.copyOfRange(message, offset, message.length));

		// Unsigned big-endian count: bytes 0x00 0x02 mean two ids follow. Zero gives an empty
		// array and the next count is read immediately.
		int mDownstreamPortIDsLength = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
		mDownstreamPortIDs = new byte[mDownstreamPortIDsLength];
		for (int i = 0; i < mDownstreamPortIDsLength; i++) {
			mDownstreamPortIDs[i] = buffer.get();
		}
		// This count starts right after the last downstream id, so a wrong first count shifts
		// every later field.
		int mConnectedPortIDsLength = ((buffer.get() & 0xff) << 8) | (buffer.get() & 0xff);
		mConnectedPortIDs = new byte[mConnectedPortIDsLength];
		for (int i = 0; i < mConnectedPortIDsLength; i++) {
			mConnectedPortIDs[i] = buffer.get();
		}
		// Worked example of a payload: 00 02 05 06 00 01 07 03 decodes to downstream [5, 6],
		// connected [7] and originating 3. Running short of bytes anywhere throws
		// BufferUnderflowException.
		mOriginatingPortID = (int) buffer.get();
	}
}
