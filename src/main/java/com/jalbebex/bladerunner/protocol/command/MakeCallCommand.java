/*
 * Serializes a dial command from a digit string. The payload is a 2-byte character count followed
 * by the string encoded as UCS-2. toByteArray passes it, with the fixed message id, the type and
 * the inherited route, to MessageUtility.prepareMessage.
 */
package com.jalbebex.bladerunner.protocol.command;

import android.util.Log;

import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashSet;

public class MakeCallCommand extends Command
{
	private static final long serialVersionUID = 1L;
	public static final String TAG = MakeCallCommand.class.getSimpleName();
	
	public static final CommandEnum MESSAGE_ID = CommandEnum.MAKE_CALL;
	public static final MessageType MESSAGE_TYPE = MessageType.PERFORM_COMMAND_TYPE;
	
	private String mDigits;
	
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}
	
	public MakeCallCommand setDigits(String value) {
		mDigits = value;
		return this;
	}
	
	public String getDigits() {
		return mDigits;
	}
	
	public HashSet<String> getIdentifier()
	{
		return null;
	}
	
	public byte[] toByteArray() {
		// The digits must be set first, or length() throws NullPointerException. For "123" this
		// reserves (3 + 1) * 2 + 2 = 10 bytes, and any of them the encoder does not fill stay
		// zero.
		int totalSize = 0;
		
		//UCS-2 text of (characters + 1) * 2 bytes, plus a 2-byte length
		totalSize += (mDigits.length() + 1) * 2 + 2;
		
		ByteBuffer bb = ByteBuffer.allocate(totalSize);
		
		// The prefix counts characters, not encoded bytes.
		bb.putShort((short) mDigits.length());
		try {
			bb.put(mDigits.getBytes("UCS-2"));
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG,"", e);
		}
		
		byte[] mRouteResult = MessageUtility.prepareMessage(MESSAGE_ID, MESSAGE_TYPE, bb.array(), mRoute);
		
		return mRouteResult;
	}

}
