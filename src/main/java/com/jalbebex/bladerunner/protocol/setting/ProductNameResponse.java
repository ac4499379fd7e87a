/*
 * Decodes a product-name setting reply. The two-argument constructor stores the route through the
 * superclass and parses at once, so a malformed message makes construction throw. The no-argument
 * constructor uses route -1 and leaves the name null until setProductName is called.
 */
package com.jalbebex.bladerunner.protocol.setting;

import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.SettingsResponse;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ProductNameResponse extends SettingsResponse {
	private static final long serialVersionUID = 1L;

	public static final String TAG = ProductNameRequest.class.getSimpleName();

	public static final SettingEnum MESSAGE_ID = SettingEnum.PRODUCT_NAME;
	
	public static final MessageType MESSAGE_TYPE = MessageType.SETTING_RESULT_SUCCESS_TYPE;

    

	

    
	private String mProductName;
    public ProductNameResponse setProductName(String productName) { mProductName = productName; return this; }

    
    public String getProductName() { return mProductName; }

    

	@Override
	public int getBladerunnerMessageId() {
		return MESSAGE_ID.id;
	}

	public ProductNameResponse(int routeId, byte[] message) {
		super(routeId);
		parse(message);
	}

	public ProductNameResponse() {
		super(-1);
	}

	@Override
	public void parse(byte[] message) {
		// need to trim the message header
		final int lengthOfResponseHeader = 8;
		ByteBuffer byteBuffer = ByteBuffer.wrap(Arrays.copyOfRange(message, lengthOfResponseHeader, message.length));
		
		// Built by hand so the count is unsigned: bytes 0x00 0x03 give 3, and 0xFF 0xFF give 65535
		// rather than -1.
		int mProductNameLength = ((byteBuffer.get() & 0xFF) << 8) | (byteBuffer.get() & 0xFF);
		
		StringBuffer mProductNameStringBuffer = new StringBuffer();
	    for(int i = 0; i < mProductNameLength; i++) {
	        // getChar consumes two big-endian bytes per character, so a count of 3 reads six
	        // bytes, and a shorter body throws BufferUnderflowException.
	        mProductNameStringBuffer.append(byteBuffer.getChar());
	    }
	    mProductName = mProductNameStringBuffer.toString();
	    
	}	
}
