/*
 * Decodes the reply to the stop-auto-connect-on-dock setting into a single Boolean flag. The
 * two-argument constructor parses the flag straight from received bytes. The no-argument
 * constructor and the chaining setter build a reply by hand instead. getBladerunnerMessageId
 * reports the setting's numeric id from SettingEnum.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class StopAutoConnectOnDockResponse extends SettingsResponse
	{
	private static final long serialVersionUID = 1L;

	public static final String TAG = StopAutoConnectOnDockRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.STOP_AUTO_CONNECT_ON_DOCK;

	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

	/**
	 * Stays null until parse or setStopAutoConnect assigns it.
	 */
	private Boolean mStopAutoConnect;

	public StopAutoConnectOnDockResponse setStopAutoConnect(Boolean stopAutoConnect)
		{
		mStopAutoConnect = stopAutoConnect;
		return this;
		}
	public Boolean getStopAutoConnect()
		{
		return mStopAutoConnect;
		}

	@Override
	public int getBladerunnerMessageId()
		{
		return MESSAGE_ID.id;
		}

	public StopAutoConnectOnDockResponse(int internalMessageId,
			byte[] bytes) 
		{
		super(internalMessageId);
		parse(bytes);
		}

	public StopAutoConnectOnDockResponse()
		{
		// Passes -1 as the internal message id; the flag is left null.
		super(-1);
		}

	@Override
	public void parse(byte[] bytes)
		{
		// The payload is read from byte offset 8 onward. An array shorter than 8 bytes makes
		// copyOfRange throw, and an array of exactly 8 bytes leaves nothing for the get below,
		// which then throws BufferUnderflowException.
		ByteBuffer bb = ByteBuffer.wrap(Arrays.copyOfRange(bytes,
				8, bytes.length));

		mStopAutoConnect = MessageUtility.byteToBoolean(bb.get());
		}

	}
