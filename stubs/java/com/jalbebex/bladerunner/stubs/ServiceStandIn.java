/*
 * STAND-IN, not part of the library: the separate service app that owns the Bluetooth link and
 * speaks the frame protocol to the headsets, which can't be had here. It receives the library's
 * COMMAND broadcasts, turns each request into its frame with toByteArray(), answers from the
 * EmulatedHeadsets its user gives it, and hands the answers back, resolved from frames by the
 * library's own classes, on the RESPONSE, EXCEPTION, EVENT and CONTROL broadcasts. Compiled for
 * the tests and the example only.
 */
package com.jalbebex.bladerunner.stubs;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.jalbebex.bladerunner.model.network.BladeRunnerRoute;
import com.jalbebex.bladerunner.protocol.Command;
import com.jalbebex.bladerunner.protocol.Event;
import com.jalbebex.bladerunner.protocol.IncomingMessage;
import com.jalbebex.bladerunner.protocol.MessageType;
import com.jalbebex.bladerunner.protocol.MessageUtility;
import com.jalbebex.bladerunner.protocol.OutgoingMessage;
import com.jalbebex.bladerunner.protocol.SettingsRequest;
import com.jalbebex.bladerunner.protocol.command.CommandEnum;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerCapableDevicesResponse;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoRequest;
import com.jalbebex.bladerunner.protocol.control.BladeRunnerServiceInfoResponse;
import com.jalbebex.bladerunner.protocol.control.BladerunnerCapableDevicesRequest;
import com.jalbebex.bladerunner.protocol.control.BladerunnerConnectedEvent;
import com.jalbebex.bladerunner.protocol.control.BladerunnerDisconnectedEvent;
import com.jalbebex.bladerunner.protocol.control.ConnectToDeviceCommand;
import com.jalbebex.bladerunner.protocol.control.DisconnectBladerunnerDevice;
import com.jalbebex.bladerunner.protocol.control.PortReadyEvent;
import com.jalbebex.bladerunner.protocol.control.RegisterForCustomButtonEvent;
import com.jalbebex.bladerunner.protocol.control.UnregisterForCustomButtonEvent;
import com.jalbebex.bladerunner.protocol.event.CustomButtonEvent;
import com.jalbebex.bladerunner.protocol.event.EventEnum;
import com.jalbebex.bladerunner.protocol.exception.ExceptionEnum;
import com.jalbebex.bladerunner.protocol.negotiation.MetaDataIncomingMessage;
import com.jalbebex.bladerunner.protocol.setting.SettingEnum;
import com.jalbebex.bladerunner.protocol.utility.StreamingController;
import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants.Extras;
import com.jalbebex.bladerunner.service.BladeRunnerServiceConstants.ServiceCommands;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceStandIn extends BroadcastReceiver {

    public static final String TAG = ServiceStandIn.class.getSimpleName();
    public static final String PACKAGE_NAME = "com.jalbebex.bladerunner.service.standin";

    private final Context mContext;
    private final int mVersion;
    private final HandlerThread mThread = new HandlerThread("ServiceStandIn");
    private final Map<String, EmulatedHeadset> mHeadsets = new ConcurrentHashMap<String, EmulatedHeadset>();
    private final Set<String> mLinks = ConcurrentHashMap.newKeySet();
    private final Map<String, ComponentName> mCustomButtonReceivers = new ConcurrentHashMap<String, ComponentName>();
    private final List<ObjectOutputStream> mStreams = new CopyOnWriteArrayList<ObjectOutputStream>();
    private final Set<ServerSocket> mServers = ConcurrentHashMap.newKeySet();

    /**
     * @param version the version number the service reports
     */
    public ServiceStandIn(Context context, int version) {
        mContext = context.getApplicationContext();
        mVersion = version;
    }

    public ServiceStandIn start() {
        mThread.start();
        mContext.registerReceiver(this, new IntentFilter(ServiceCommands.COMMAND), null, new Handler(mThread.getLooper()));
        return this;
    }

    public void stop() {
        mContext.unregisterReceiver(this);
        mThread.quit();
        for (ServerSocket server : mServers) {
            close(server);
        }
    }

    /**
     * Serves a headset at a Bluetooth address.
     */
    public EmulatedHeadset addHeadset(String address, EmulatedHeadset headset) {
        headset.mService = this;
        headset.mAddress = address;
        mHeadsets.put(address, headset);
        return headset;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        OutgoingMessage request = (OutgoingMessage) intent.getSerializableExtra(Extras.COMMAND_EXTRA);
        Log.d(TAG, "Request: " + request.getName() + " to " + request.getRoute());
        if (request instanceof BladerunnerCapableDevicesRequest) {
            Set<BluetoothDevice> devices = new HashSet<BluetoothDevice>();
            for (String address : mHeadsets.keySet()) {
                devices.add(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
            }
            reply(request, new BladeRunnerCapableDevicesResponse().setBladerunnerCapableDevicesAddressSet(devices));
            return;
        }
        if (request instanceof BladeRunnerServiceInfoRequest) {
            BladeRunnerServiceInfoResponse info = new BladeRunnerServiceInfoResponse();
            info.setBladeRunnerVersion(mVersion);
            info.setPackageName(PACKAGE_NAME);
            reply(request, info);
            return;
        }
        if (request instanceof RegisterForCustomButtonEvent) {
            mCustomButtonReceivers.put(request.getSenderComponent().getPackageName(), request.getSenderComponent());
            return;
        }
        if (request instanceof UnregisterForCustomButtonEvent) {
            mCustomButtonReceivers.remove(request.getSenderComponent().getPackageName());
            return;
        }
        String address = request.getTargetDevice().getAddress();
        EmulatedHeadset headset = mHeadsets.get(address);
        EmulatedHeadset device = headset == null ? null : headset.at(request.getRoute());
        if (device == null) {
            Log.e(TAG, "No device at " + address + " " + request.getRoute());
            return;
        }
        if (request instanceof DisconnectBladerunnerDevice) {
            if (mLinks.remove(address)) {
                send(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, new BladerunnerDisconnectedEvent(), headset);
            }
        } else if (request instanceof ConnectToDeviceCommand) {
            // A link here is only an entry in this set, so connecting never fails and is answered
            // at once, unlike a real Bluetooth link, which can fail or take time to come up.
            if (mLinks.add(address)) {
                send(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, new BladerunnerConnectedEvent(), headset);
            }
            send(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, new MetaDataIncomingMessage(metadataFrame(device)), device);
        } else if (request instanceof Command) {
            perform(request, device);
        } else if (request instanceof SettingsRequest) {
            answerSetting(request, device);
        }
    }

    private void perform(OutgoingMessage command, EmulatedHeadset device) {
        int id = messageId(command.toByteArray());
        if (!device.mCommands.contains(id)) {
            fail(command, device, MessageType.PERFORM_COMMAND_EXCEPTION_TYPE, ExceptionEnum.COMMAND_UNKNOWN);
            return;
        }
        byte[] success = MessageUtility.prepareMessage(id, MessageType.PERFORM_COMMAND_SUCCESS_TYPE.type, new byte[0], device.mRoute.getRoute());
        answer(command, CommandEnum.resolve(success), device);
        if (StreamingController.doesCommandRequireFastStreaming(CommandEnum.getCommandEnumById(id))) {
            openStream(id, device);
        }
    }

    private void answerSetting(OutgoingMessage request, EmulatedHeadset device) {
        int id = messageId(request.toByteArray());
        byte[] payload = device.mSettings.get(id);
        if (payload == null) {
            fail(request, device, MessageType.SETTING_RESULT_EXCEPTION_TYPE, ExceptionEnum.SETTING_UNKNOWN);
            return;
        }
        byte[] response = MessageUtility.prepareMessage(id, MessageType.SETTING_RESULT_SUCCESS_TYPE.type, payload, device.mRoute.getRoute());
        answer(request, SettingEnum.resolveSettingsResponse(response), device);
    }

    private void fail(OutgoingMessage request, EmulatedHeadset device, MessageType type, ExceptionEnum exception) {
        byte[] frame = MessageUtility.prepareMessage(messageId(request.toByteArray()), type.type,
                ByteBuffer.allocate(2).putShort((short) exception.id).array(), device.mRoute.getRoute());
        IncomingMessage answer = ExceptionEnum.resolveException(frame);
        answer.setInternalId(request.getInternalId());
        send(ServiceCommands.EXCEPTION, Extras.EXCEPTION_EXTRA, answer, device);
    }

    private void answer(OutgoingMessage request, IncomingMessage answer, EmulatedHeadset device) {
        answer.setInternalId(request.getInternalId());
        send(ServiceCommands.RESPONSE, Extras.RESPONSE_EXTRA, answer, device);
    }

    private void reply(OutgoingMessage request, IncomingMessage answer) {
        answer.setInternalId(request.getInternalId());
        answer.setTargetDevice(request.getTargetDevice());
        answer.setRoute(request.getRoute());
        mContext.sendBroadcast(new Intent(ServiceCommands.RESPONSE).putExtra(Extras.RESPONSE_EXTRA, answer));
    }

    private void send(String action, String extra, IncomingMessage message, EmulatedHeadset device) {
        message.setTargetDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.mAddress));
        message.setRoute(device.mRoute);
        mContext.sendBroadcast(new Intent(action).putExtra(extra, message));
    }

    void raise(EmulatedHeadset device, EventEnum eventEnum, byte[] payload) {
        Event event = EventEnum.resolveEvent(MessageUtility.prepareMessage(eventEnum.id, MessageType.EVENT_TYPE.type, payload, device.mRoute.getRoute()));
        event.setTargetDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.mAddress));
        event.setRoute(device.mRoute);
        if (StreamingController.isFastStreamingEvent(event) && !mStreams.isEmpty()) {
            for (ObjectOutputStream stream : mStreams) {
                try {
                    stream.writeObject(event);
                    stream.flush();
                } catch (IOException e) {
                    mStreams.remove(stream);
                }
            }
        } else if (event instanceof CustomButtonEvent && !mCustomButtonReceivers.isEmpty()) {
            for (ComponentName receiver : mCustomButtonReceivers.values()) {
                mContext.sendBroadcast(new Intent(ServiceCommands.EVENT).setComponent(receiver).putExtra(Extras.EVENT_EXTRA, event));
            }
        } else {
            mContext.sendBroadcast(new Intent(ServiceCommands.EVENT).putExtra(Extras.EVENT_EXTRA, event));
        }
    }

    /**
     * A loopback server for the fast events that follow the command, announced by PortReadyEvent;
     * a client that sends the wrong nonce is dropped, and the stream ends when the client closes.
     */
    private void openStream(int commandId, EmulatedHeadset device) {
        final long nonce = new SecureRandom().nextLong();
        final ServerSocket server;
        try {
            server = new ServerSocket(0, 1, InetAddress.getByName("localhost"));
        } catch (IOException e) {
            Log.e(TAG, "", e);
            return;
        }
        mServers.add(server);
        new Thread("ServiceStandIn-stream") {
            @Override
            public void run() {
                try (ServerSocket s = server; Socket client = s.accept()) {
                    ObjectOutputStream out = new ObjectOutputStream(client.getOutputStream());
                    out.flush();
                    ObjectInputStream in = new ObjectInputStream(client.getInputStream());
                    if (!Long.valueOf(nonce).equals(in.readObject())) {
                        Log.e(TAG, "Wrong nonce");
                        return;
                    }
                    mStreams.add(out);
                    try {
                        while (in.read() != -1) {
                            // the client sends nothing more; reading only notices its close
                        }
                    } finally {
                        mStreams.remove(out);
                    }
                } catch (IOException | ClassNotFoundException e) {
                    Log.d(TAG, "Stream ended: " + e);
                } finally {
                    mServers.remove(server);
                }
            }
        }.start();
        PortReadyEvent ready = new PortReadyEvent();
        ready.setPort(server.getLocalPort());
        ready.setNonce(nonce);
        ready.setInternalId(commandId);
        send(ServiceCommands.CONTROL, Extras.CONTROL_EXTRA, ready, device);
    }

    /**
     * The device's metadata frame: the header, then each list with its 16-bit count; command,
     * setting and event ids take two bytes, ports one. It has no message id: the command count
     * stands in its place.
     */
    private static byte[] metadataFrame(EmulatedHeadset device) {
        List<Integer> settings = new ArrayList<Integer>(device.mSettings.keySet());
        ByteBuffer lists = ByteBuffer.allocate(6 + 2 * (device.mCommands.size() + settings.size() + device.mEvents.size()) + device.mPorts.size());
        for (int id : device.mCommands) {
            lists.putShort((short) id);
        }
        putIds(lists, settings);
        putIds(lists, device.mEvents);
        lists.putShort((short) device.mPorts.size());
        for (int port : device.mPorts) {
            lists.put((byte) port);
        }
        return MessageUtility.prepareMessage(device.mCommands.size(), MessageType.METADATA_TYPE.type, lists.array(), device.mRoute.getRoute());
    }

    private static void putIds(ByteBuffer buffer, List<Integer> ids) {
        buffer.putShort((short) ids.size());
        for (int id : ids) {
            buffer.putShort((short) id);
        }
    }

    private static int messageId(byte[] frame) {
        return (frame[6] & 0xFF) << 8 | frame[7] & 0xFF;
    }

    private static void close(ServerSocket server) {
        try {
            server.close();
        } catch (IOException e) {
            Log.d(TAG, "", e);
        }
    }
}
