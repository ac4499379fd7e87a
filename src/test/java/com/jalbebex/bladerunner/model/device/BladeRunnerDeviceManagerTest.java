/*
 * Checks how the device manager builds its device tree. A connected-device event for the local
 * headset adds a child device on the reported port, and that child can then be found by its route.
 * Capability filtering returns a device only once the whole path to it has finished negotiating.
 * The manager is a singleton, so the local device fetched before the event is the same object the
 * event attaches the child to.
 */
package com.jalbebex.bladerunner.model.device;

import static com.jalbebex.bladerunner.Host.HEADSET;
import static com.jalbebex.bladerunner.Host.bluetoothDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;

import com.jalbebex.bladerunner.Host;
import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.ConnectedDeviceEvent;
import com.jalbebex.bladerunner.protocol.event.EventEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class BladeRunnerDeviceManagerTest {

    @Test
    public void aConnectedRemoteDeviceIsReachedByItsRouteAndMatchedOnceNegotiated() throws Exception {
        Host.start();
        BluetoothDevice bluetooth = bluetoothDevice(HEADSET);
        BladeRunnerDeviceManager manager = BladeRunnerDeviceManager.getInstance();
        BladeRunnerDevice local = manager.getBladeRunnerDevice(bluetooth);
        // The one-byte payload {3} is the port the new device sits on, and the child is expected
        // at port 3 below.
        ConnectedDeviceEvent event = (ConnectedDeviceEvent) EventEnum.resolveEvent(MessageUtility.prepareMessage(
                EventEnum.CONNECTED_DEVICE.id, MessageType.EVENT_TYPE.type, new byte[]{3}, new byte[4]));
        event.setTargetDevice(bluetooth);
        // An empty route marks the event as coming from the local device itself, so the child
        // hangs directly under it.
        event.setRoute(new BladeRunnerRoute());

        manager.connectedEvent(event);

        // 0x30 puts port 3 in the first hop's nibble, which matches the port from the event.
        BladeRunnerRoute route = new BladeRunnerRoute(new byte[]{0x30, 0, 0, 0});
        BladeRunnerDevice remote = manager.getBladeRunnerDevice(bluetooth, route);
        assertEquals(route, remote.getRouteToDevice());
        assertSame(local, remote.getParentBladeRunnerDevice());
        assertSame(remote, local.getDeviceAtPort(3));
        assertSame(local, manager.getBladeRunnerDevice(bluetooth, new BladeRunnerRoute()));
        // Port 4 was never reported, so this lookup gives null.
        assertNull(manager.getBladeRunnerDevice(bluetooth, new BladeRunnerRoute(new byte[]{0x40, 0, 0, 0})));
        // A second hop under port 3 (0x32) has no device either, so this lookup also gives null.
        assertNull(manager.getBladeRunnerDevice(bluetooth, new BladeRunnerRoute(new byte[]{0x32, 0, 0, 0})));

        CapabilityFilter filter = new CapabilityFilter().addCommand(CommandEnum.CALL_END);
        remote.setSupportedCommands(new LinkedList<Integer>(Collections.singletonList(CommandEnum.CALL_END.id)));
        remote.setNegotiationComplete(true);
        // The remote supports CALL_END and is negotiated, yet the filter still returns nothing
        // while its parent is unnegotiated.
        assertTrue("the local device is not negotiated", manager.getCompatibleDevices(filter).isEmpty());
        local.setNegotiationComplete(true);
        assertEquals(Collections.singleton(remote), manager.getCompatibleDevices(filter));
    }
}
