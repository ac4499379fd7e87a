package com.jalbebex.bladerunner.model.network;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Route from the host to a device in the BladeRunner network: seven 4-bit ports in four bytes,
 * port 0 in the high nibble of the first byte. A zero port ends the route, so the all-zero route
 * is the local device. The eighth nibble is not a port: the frame keeps the message type there.
 */
public class BladeRunnerRoute implements Serializable {

    /**
     * Serialized with the messages that carry a route; bump the version if the fields change.
     */
    private static final long serialVersionUID = 1L;

    public static final int PORT_COUNT = 7;

    private final byte[] mRoute;

    /**
     * The local route: every port zero.
     */
    public BladeRunnerRoute() {
        mRoute = new byte[4];
    }

    /**
     * Copies the first four bytes; a shorter array is padded with zero ports.
     */
    public BladeRunnerRoute(byte[] route) {
        // Arrays.copyOf also drops bytes past the fourth, so a longer array loses its tail and the
        // caller's array is never shared.
        mRoute = Arrays.copyOf(route, 4);
    }

    public BladeRunnerRoute(BladeRunnerRoute route) {
        this(route.mRoute);
    }

    /**
     * @return a copy of the four route bytes
     */
    public byte[] getRoute() {
        return Arrays.copyOf(mRoute, 4);
    }

    /**
     * @param position 0 to 6
     * @return the port at that position, 0 to 15
     */
    public int getPort(int position) {
        // Masking with 0xFF keeps a negative byte from sign-extending. Byte 0x23 gives port 2 at
        // position 0 and port 3 at position 1.
        int b = mRoute[position / 2] & 0xFF;
        return position % 2 == 0 ? b >> 4 : b & 0x0F;
    }

    /**
     * Only the low four bits of port are kept, so 17 is stored as 1. The other nibble of the byte
     * is left as it was. Position 7 would write the type nibble.
     */
    public void setPort(int port, int position) {
        int index = position / 2;
        if (position % 2 == 0) {
            mRoute[index] = (byte) ((mRoute[index] & 0x0F) | ((port & 0x0F) << 4));
        } else {
            mRoute[index] = (byte) ((mRoute[index] & 0xF0) | (port & 0x0F));
        }
    }

    /**
     * @return the route with its last non-zero port cleared; the local route is its own parent
     */
    public BladeRunnerRoute getParentRoute() {
        BladeRunnerRoute parent = new BladeRunnerRoute(this);
        // Scans from the end because a zero port ends the route. [2300000] gives [2000000].
        for (int position = PORT_COUNT - 1; position >= 0; position--) {
            if (getPort(position) != 0) {
                parent.setPort(0, position);
                break;
            }
        }
        return parent;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BladeRunnerRoute && Arrays.equals(mRoute, ((BladeRunnerRoute) o).mRoute);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mRoute);
    }

    @Override
    public String toString() {
        // Always seven hex digits, so the local route prints as [0000000].
        StringBuilder sb = new StringBuilder("[");
        for (int position = 0; position < PORT_COUNT; position++) {
            sb.append(Integer.toHexString(getPort(position)));
        }
        return sb.append(']').toString();
    }
}
