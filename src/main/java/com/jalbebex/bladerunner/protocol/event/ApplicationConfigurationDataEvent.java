package com.jalbebex.bladerunner.protocol.event;

import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.MessageType;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Event: Response containing the current shadow configuration data for an
 * application's feature.
 *
 */
public class ApplicationConfigurationDataEvent extends Event {

    /* From Java docs:  "The serial version UID allows a Serializable class to evolve while preserving compatibility.
     * A serializable class can declare its own serialVersionUID explicitly by declaring a field
     * named "serialVersionUID" that must be static, final, and of type long."
     */
    private static final long serialVersionUID = 1L;

    /**
     * Debugging TAG.
     */
    public static final String TAG = ApplicationConfigurationDataEvent.class.getSimpleName();

    /**
     * Bladerunner Message ID for this message.
     */
    public static final EventEnum MESSAGE_ID = EventEnum.APPLICATION_CONFIGURATION_DATA;

    /**
     * Bladerunner Message type for this message.
     */
    public static final MessageType MESSAGE_TYPE = MessageType.EVENT_TYPE;

        
    /** The Feature ID identifying which configuration data is being reported.*/
    private Integer mFeatureID;
        
    /** The Characteristic to identify which piece of data is being reported.*/
    private Integer mCharacteristic;
        
    /** The data reported back up to the caller.*/
    private byte  [] mConfigurationData;
    
    
    
    /**
     * @see #mFeatureID
     *
     * @param featureID
     *            The Feature ID identifying which configuration data is being reported.
     * @return This instance.
     */
    public ApplicationConfigurationDataEvent setFeatureID(Integer featureID) {
        // Setters return this so that the builder constructor can chain calls; the parse method
        // assigns the fields directly.
        this.mFeatureID = featureID;
        return this;
    }

    /**
     * @return Integer The Feature ID identifying which configuration data is being reported.
     */
    public Integer getFeatureID() {
        return mFeatureID;
    }
    
        
    /**
     * @see #mCharacteristic
     *
     * @param characteristic
     *            The Characteristic to identify which piece of data is being reported.
     * @return This instance.
     */
    public ApplicationConfigurationDataEvent setCharacteristic(Integer characteristic) {
        this.mCharacteristic = characteristic;
        return this;
    }

    /**
     * @return Integer The Characteristic to identify which piece of data is being reported.
     */
    public Integer getCharacteristic() {
        return mCharacteristic;
    }
    
        
    /**
     * @see #mConfigurationData
     *
     * @param configurationData
     *            The data reported back up to the caller.
     * @return This instance.
     */
    public ApplicationConfigurationDataEvent setConfigurationData(byte  [] configurationData) {
        this.mConfigurationData = configurationData;
        return this;
    }

    /**
     * @return byte[] The data reported back up to the caller.
     */
    public byte  [] getConfigurationData() {
        return mConfigurationData;
    }
    
        

    /**
     * @return int MESSAGE_ID for this event.
     */
    @Override
    public int getBladerunnerMessageId() {
        return MESSAGE_ID.id;
    }

    /**
     * Constructor.
     * 
     * @param message
     *             Total formatted Application Configuration Data Event byte array (includes header information).
     */
    public ApplicationConfigurationDataEvent(byte [] message) {
        // Parsing happens during construction, so a short or malformed array makes the constructor
        // throw instead of leaving a partly filled event.
        parse(message);
    }

    /**
     * Constructor - used when building command for serialization.
     */
    public ApplicationConfigurationDataEvent() {
    }

    /**
     * Parse a byte array response based on the message specifications.
     * 
     * @param message
     *             The entire Application Configuration Data Event message, including header information.
     */
    public void parse(byte [] message) {

        // The first 8 bytes of the message are header, so the payload starts at offset 8; a
        // message shorter than 8 bytes makes the copy below throw.
        int payload_index    = 8;

        // Yank out entire payload
        ByteBuffer b = ByteBuffer.wrap(Arrays.copyOfRange(message,payload_index, message.length));
        
        // Each field is a 2-byte big-endian unsigned value, masked with 0xFF so sign extension
        // cannot corrupt the result, e.g. bytes 0x01 0x2C give 300.
        mFeatureID = ((b.get() & 0xFF) << 8)  |  (b.get() & 0xFF);
        // The order of these reads follows the payload layout: feature ID, then characteristic,
        // then the data length.
        mCharacteristic = ((b.get() & 0xFF) << 8)  |  (b.get() & 0xFF);

        // The length prefix is unsigned, giving 0 to 65535; a length of 0 leaves an empty array
        // rather than null.
        int mConfigurationDataLength = ((b.get() & 0xFF) << 8)  |  (b.get() & 0xFF);
        // The array is sized from the declared length, not from what remains in the buffer, so a
        // length larger than the remaining payload makes b.get() throw BufferUnderflowException
        // partway through the loop.
        mConfigurationData = new byte  [mConfigurationDataLength];

        for (int j = 0; j < mConfigurationDataLength; j++)
        {
            // Bytes after the declared length are ignored, so trailing payload is never read into
            // the data.
            mConfigurationData[j] = b.get();
        }
    }
}
