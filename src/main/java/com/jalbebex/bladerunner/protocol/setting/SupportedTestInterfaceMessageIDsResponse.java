/*
 * Decodes the reply listing supported test-interface message ids into three int arrays: command
 * ids, setting ids and event ids. The payload carries the three lists back to back in that fixed
 * order. Each list is a 16-bit big-endian count followed by that many 16-bit big-endian ids, so
 * parse has to read them in sequence from one buffer. The position left after one list is where
 * the next count begins. The chaining setters build a reply by hand, and the no-argument
 * constructor leaves all three arrays null until then.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class SupportedTestInterfaceMessageIDsResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = SupportedTestInterfaceMessageIDsRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.SUPPORTED_TEST_INTERFACE_MESSAGE_IDS;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Each of the three arrays is stored by reference and stays null until it is parsed or set.
	 */
	private int[] mTestInterfaceCommandIDs;

	private int[] mTestInterfaceSettingIDs;

	private int[] mTestInterfaceEventIDs;

	public SupportedTestInterfaceMessageIDsResponse setTestInterfaceCommandIDs(int[] testInterfaceCommandIDs)
		{
		mTestInterfaceCommandIDs = testInterfaceCommandIDs;
		return this;
		}
	public int[] getTestInterfaceCommandIDs()
		{
		return mTestInterfaceCommandIDs;
		}

	public SupportedTestInterfaceMessageIDsResponse setTestInterfaceSettingIDs(int[] testInterfaceSettingIDs)
		{
		mTestInterfaceSettingIDs = testInterfaceSettingIDs;
		return this;
		}
	public int[] getTestInterfaceSettingIDs()
		{
		return mTestInterfaceSettingIDs;
		}

	public SupportedTestInterfaceMessageIDsResponse setTestInterfaceEventIDs(int[] testInterfaceEventIDs)
		{
		mTestInterfaceEventIDs = testInterfaceEventIDs;
		return this;
		}
	public int[] getTestInterfaceEventIDs()
		{
		return mTestInterfaceEventIDs;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public SupportedTestInterfaceMessageIDsResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public SupportedTestInterfaceMessageIDsResponse()
		{
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		// The payload begins at offset 8; an array shorter than 8 bytes makes copyOfRange throw.
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		// Reading a count also advances the position. Example: 00 01 00 2A 00 00 yields one
		// command id, 42, and then a setting count of zero.
		int mTestInterfaceCommandIDsLength = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		mTestInterfaceCommandIDs = new int[mTestInterfaceCommandIDsLength];
		for(int index_mTestInterfaceCommandIDs = 0; index_mTestInterfaceCommandIDs < mTestInterfaceCommandIDsLength; index_mTestInterfaceCommandIDs++)
			{
			mTestInterfaceCommandIDs[index_mTestInterfaceCommandIDs] = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
			}

		int mTestInterfaceSettingIDsLength = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		// A zero count leaves an empty array rather than null.
		mTestInterfaceSettingIDs = new int[mTestInterfaceSettingIDsLength];
		for(int index_mTestInterfaceSettingIDs = 0; index_mTestInterfaceSettingIDs < mTestInterfaceSettingIDsLength; index_mTestInterfaceSettingIDs++)
			{
			mTestInterfaceSettingIDs[index_mTestInterfaceSettingIDs] = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
			}

		// Event ids come last. If the payload ends before all three lists are read, get throws
		// BufferUnderflowException.
		int mTestInterfaceEventIDsLength = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
		mTestInterfaceEventIDs = new int[mTestInterfaceEventIDsLength];
		for(int index_mTestInterfaceEventIDs = 0; index_mTestInterfaceEventIDs < mTestInterfaceEventIDsLength; index_mTestInterfaceEventIDs++)
			{
			mTestInterfaceEventIDs[index_mTestInterfaceEventIDs] = (bb.get() & 0xff) << 8 | (bb.get() & 0xff);
			}

		}

	}
