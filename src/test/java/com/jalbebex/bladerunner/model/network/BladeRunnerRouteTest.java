/*
 * Pins down the route encoding: each hop's port is a four-bit nibble, high nibble first, packed
 * into four bytes. The parent route drops the last set hop, and copies behave as independent
 * values.
 */
package com.jalbebex.bladerunner.model.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class BladeRunnerRouteTest {

    @Test
    public void portsAreNibblesInOrder() {
        BladeRunnerRoute route = new BladeRunnerRoute();
        route.setPort(3, 0);
        route.setPort(2, 1);
        // Index 6 is the high nibble of byte 3, hence 0xF0, while indexes 0 and 1 share byte 0 as
        // 0x32.
        route.setPort(0xF, 6);

        assertArrayEquals(new byte[]{0x32, 0, 0, (byte) 0xF0}, route.getRoute());
        assertEquals(3, route.getPort(0));
        assertEquals(2, route.getPort(1));
        assertEquals(0xF, route.getPort(6));
    }

    @Test
    public void parentClearsTheLastPortAndTheLocalRouteIsItsOwnParent() {
        BladeRunnerRoute route = new BladeRunnerRoute(new byte[]{0x32, 0, 0, 0});

        // 0x32 (ports 3 then 2) first loses port 2, then port 3, and the empty route's parent
        // stays empty.
        assertEquals(new BladeRunnerRoute(new byte[]{0x30, 0, 0, 0}), route.getParentRoute());
        assertEquals(new BladeRunnerRoute(), route.getParentRoute().getParentRoute());
        assertEquals(new BladeRunnerRoute(), new BladeRunnerRoute().getParentRoute());
    }

    @Test
    public void copiesAreEqualAndIndependent() {
        BladeRunnerRoute route = new BladeRunnerRoute(new byte[]{0x30, 0, 0, 0});
        BladeRunnerRoute copy = new BladeRunnerRoute(route);

        assertEquals(route, copy);
        assertEquals(route.hashCode(), copy.hashCode());
        copy.setPort(1, 1);
        assertNotEquals(route, copy);
        // Writing into the returned array leaves the route unchanged, so getRoute hands out a
        // copy.
        route.getRoute()[0] = 0;
        assertEquals(3, route.getPort(0));
    }
}
