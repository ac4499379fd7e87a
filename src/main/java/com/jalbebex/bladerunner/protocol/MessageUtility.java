package com.jalbebex.bladerunner.protocol;

import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;

import java.nio.ByteBuffer;

/**
 * Builds protocol frames and converts the values that message payloads carry.
 * <pre>
 * bytes 0-1  4-bit packet kind, then the 12-bit length of everything after byte 1
 * bytes 2-5  the route's seven 4-bit ports, then the 4-bit message type
 * bytes 6-7  message id, big-endian
 * bytes 8-   payload
 * </pre>
 */
public class MessageUtility {

    /**
     * Packet kind of a frame that carries a message.
     */
    private static final int DATA_PACKET = 0x1;

    /**
     * The header before the payload, in bytes.
     */
    private static final int HEADER_LENGTH = 8;

    public static byte[] prepareMessage(CommandEnum id, MessageType type, byte[] payload, byte[] route) {
        return prepareMessage(id.id, type.type, payload, route);
    }

    public static byte[] prepareMessage(SettingEnum id, MessageType type, byte[] payload, byte[] route) {
        return prepareMessage(id.id, type.type, payload, route);
    }

    public static byte[] prepareMessage(int id, int type, byte[] payload, byte[] route) {
        ByteBuffer frame = ByteBuffer.allocate(HEADER_LENGTH + payload.length);
        // The length counts everything after byte 1: six header bytes plus the payload. A 3-byte
        // payload gives 0x1009. Lengths over 4095 lose their high bits.
        frame.putShort((short) (DATA_PACKET << 12 | (HEADER_LENGTH - 2 + payload.length) & 0x0FFF));
        // Bytes 0 to 2 of the route hold ports 0 to 5. The route must have at least four bytes.
        frame.put(route, 0, 3);
        // The high nibble keeps port 6, and the low nibble takes the type.
        frame.put((byte) (route[3] & 0xF0 | type & 0x0F));
        // Only the low 16 bits of the id are sent, big-endian.
        frame.putShort((short) id);
        frame.put(payload);
        return frame.array();
    }

    public static byte booleanToByte(boolean value) {
        return (byte) (value ? 1 : 0);
    }

    /**
     * Any non-zero byte is true.
     */
    public static boolean byteToBoolean(byte value) {
        return value != 0;
    }

    /**
     * @param spaced whether to put a space between the bytes
     * @return upper-case hex digits, two a byte
     */
    public static String bytesToHexString(byte[] bytes, boolean spaced) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (spaced && sb.length() > 0) {
                sb.append(' ');
            }
            // The 0xFF mask makes a negative byte print as two digits, so -52 prints as CC.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
