/*
 * STAND-IN, not part of the library: a headset, or a device attached to one of its ports, as the
 * ServiceStandIn emulates it. Its user gives it the commands it performs, the payloads of the
 * settings it holds, the events it raises and its eligible ports; the stand-in answers the
 * library's requests from these through the library's own frame classes.
 */
package com.jalbebex.bladerunner.stubs;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EmulatedHeadset {

    final List<Integer> mCommands = new ArrayList<Integer>();
    final Map<Integer, byte[]> mSettings = new ConcurrentHashMap<Integer, byte[]>();
    final List<Integer> mEvents = new ArrayList<Integer>();
    final List<Integer> mPorts = new ArrayList<Integer>();
    final Map<Integer, EmulatedHeadset> mAttached = new ConcurrentHashMap<Integer, EmulatedHeadset>();

    ServiceStandIn mService;
    String mAddress;
    BladeRunnerRoute mRoute = new BladeRunnerRoute();

    public EmulatedHeadset supportCommands(CommandEnum... commands) {
        for (CommandEnum command : commands) {
            mCommands.add(command.id);
        }
        return this;
    }

    /**
     * @param payload the setting's value as the response frame carries it after the header
     */
    public EmulatedHeadset storeSetting(SettingEnum setting, byte... payload) {
        mSettings.put(setting.id, payload);
        return this;
    }

    public EmulatedHeadset supportEvents(EventEnum... events) {
        for (EventEnum event : events) {
            mEvents.add(event.id);
        }
        return this;
    }

    public EmulatedHeadset eligiblePorts(Integer... ports) {
        for (Integer port : ports) {
            mPorts.add(port);
        }
        return this;
    }

    /**
     * The device raises an event: a frame with its route, resolved by the library's EventEnum.
     */
    public void raiseEvent(EventEnum event, byte... payload) {
        mService.raise(this, event, payload);
    }

    /**
     * Connects a device at one of this device's ports and raises ConnectedDeviceEvent for it.
     */
    public EmulatedHeadset attach(int port, EmulatedHeadset device) {
        device.mService = mService;
        device.mAddress = mAddress;
        device.mRoute = new BladeRunnerRoute(mRoute);
        device.mRoute.setPort(port, depth());
        mAttached.put(port, device);
        raiseEvent(EventEnum.CONNECTED_DEVICE, (byte) port);
        return device;
    }

    /**
     * Drops the device at a port and raises DisconnectedDeviceEvent for it.
     */
    public void detach(int port) {
        mAttached.remove(port);
        raiseEvent(EventEnum.DISCONNECTED_DEVICE, (byte) port);
    }

    EmulatedHeadset at(BladeRunnerRoute route) {
        EmulatedHeadset device = this;
        for (int position = 0; device != null && position < BladeRunnerRoute.PORT_COUNT && route.getPort(position) != 0; position++) {
            device = device.mAttached.get(route.getPort(position));
        }
        return device;
    }

    private int depth() {
        int depth = 0;
        while (depth < BladeRunnerRoute.PORT_COUNT && mRoute.getPort(depth) != 0) {
            depth++;
        }
        return depth;
    }
}
